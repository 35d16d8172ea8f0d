package com.applovin.exoplayer2.a;

/**
 * Deferred call that passes the stored eventTime and exception to the listener. kind selects which
 * of the listener's methods a, b, c and d receives them.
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
                ((b) obj).a(this.b, this.c);
                return;
            case 1:
                ((b) obj).b(this.b, this.c);
                return;
            case 2:
                ((b) obj).c(this.b, this.c);
                return;
            // Any kind other than 0, 1 or 2 lands here.
            default:
                ((b) obj).d(this.b, this.c);
                return;
        }
    }
}
