package com.applovin.exoplayer2.a;

public final class e_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
    public final int a;
    public final b.a_2 b;
    public final long d;
    public final String c;
    public final long e;

    /**
     * first is kept in d and second in e. Both are passed on in that order.
     */
    public e_2(b.a_2 eventTime, String text, long first, long second, int kind) {
        this.a = kind;
        this.b = eventTime;
        this.c = text;
        this.d = first;
        this.e = second;
    }

    @Override
    public final void invoke(Object obj) {
        // kind 0 calls I, and every other value calls u. obj must be a b.
        switch (this.a) {
            case 0:
                a_2.I(this.b, this.c, this.d, this.e, (b) obj);
                return;
            default:
                a_2.u(this.b, this.c, this.d, this.e, (b) obj);
                return;
        }
    }
}
