package com.applovin.exoplayer2.a;

public final class g_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
    public final int a;
    public final b.a_2 b;
    public final int c;
    public final long d;
    public final long e;

    /**
     * The int and both longs are passed on in constructor order.
     */
    public g_2(b.a_2 eventTime, int value, long first, long second, int kind) {
        this.a = kind;
        this.b = eventTime;
        this.c = value;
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
