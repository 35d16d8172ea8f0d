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
        // kind 0 calls the listener's a, and every other value calls b. obj must be a b.
        switch (this.a) {
            case 0:
                ((b) obj).a(this.b, this.c, this.d, this.e);
                return;
            default:
                ((b) obj).b(this.b, this.c, this.d, this.e);
                return;
        }
    }
}
