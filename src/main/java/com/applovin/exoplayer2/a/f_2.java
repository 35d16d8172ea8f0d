/*
 * Holds an event time, a flag and an int until invoke, which casts its argument to b and passes
 * them to the boolean-int overload chosen by kind. An argument that is not a b throws
 * ClassCastException.
 */
package com.applovin.exoplayer2.a;

public final class f_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
    public final int a;
    public final b.a_2 b;
    public final int d;
    public final boolean c;

    public f_2(b.a_2 eventTime, boolean flag, int value, int kind) {
        this.a = kind;
        this.b = eventTime;
        this.c = flag;
        this.d = value;
    }

    @Override
    public final void invoke(Object obj) {
        // kind 0 calls the listener's a, and every other value calls b.
        switch (this.a) {
            case 0:
                ((b) obj).a(this.b, this.c, this.d);
                return;
            default:
                ((b) obj).b(this.b, this.c, this.d);
                return;
        }
    }
}
