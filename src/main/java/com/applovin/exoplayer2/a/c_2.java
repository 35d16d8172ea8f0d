package com.applovin.exoplayer2.a;

/**
 * Deferred call that passes the stored eventTime and exception to the listener. kind selects which
 * static method of a_2 receives them.
 */
public final class c_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
    public final int a;
    public final b.a_2 b;
    public final Exception c;

    public c_2(b.a_2 eventTime, Exception exception, int kind) {
        this.a = kind;
        this.b = eventTime;
        this.c = exception;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.a) {
            case 0:
                // obj must be a b, or the cast throws.
                a_2.L(this.b, this.c, (b) obj);
                return;
            case 1:
                a_2.p(this.b, this.c, (b) obj);
                return;
            case 2:
                a_2.U(this.b, this.c, (b) obj);
                return;
            // Any kind other than 0, 1 or 2 lands here.
            default:
                a_2.y(this.b, this.c, (b) obj);
                return;
        }
    }
}
