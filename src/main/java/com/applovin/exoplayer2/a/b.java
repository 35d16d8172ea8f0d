/*
 * Listener interface for analytics events. Every callback takes an a_2 event time as its first
 * argument, except one that takes an an and a b_2. a_2 is an immutable value with equals and
 * hashCode over all ten fields. b_2 holds gH together with the a_2 entries for exactly the keys gH
 * lists. Deferred-call classes in this package, such as c_2 and f_2, pick one overload by an int
 * kind and call it on an object cast to b.
 */
package com.applovin.exoplayer2.a;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.ab;
import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.ba;
import com.applovin.exoplayer2.h.ad;
import com.applovin.exoplayer2.h.m;
import com.applovin.exoplayer2.m.o_2;

import java.io.IOException;
import java.util.Objects;

public interface b {

    /**
     * Immutable group of ten values. After ji come two runs with the same types in the same order
     * (ci, cN, jj, jk and jl, jm, jn, jo), followed by jp.
     */
    public static final class a_2 {
        public final long ji;
        public final ba ci;
        public final int cN;
        /**
         * Null is allowed here and in jn. equals and hashCode handle it through Objects.equals and
         * Objects.hash.
         */
        @Nullable
        public final com.applovin.exoplayer2.h.p_2.a_2 jj;
        public final long jk;
        public final ba jl;
        public final int jm;
        @Nullable
        public final com.applovin.exoplayer2.h.p_2.a_2 jn;
        public final long jo;
        public final long jp;

        public a_2(long ji, ba ci, int cN, @Nullable com.applovin.exoplayer2.h.p_2.a_2 jj, long jk, ba jl, int jm, @Nullable com.applovin.exoplayer2.h.p_2.a_2 jn, long jo, long jp) {
            this.ji = ji;
            this.ci = ci;
            this.cN = cN;
            this.jj = jj;
            this.jk = jk;
            this.jl = jl;
            this.jm = jm;
            this.jn = jn;
            this.jo = jo;
            this.jp = jp;
        }

        public boolean equals(@Nullable Object obj) {
            boolean result = true;
            if (this == obj) {
                return true;
            }
            // Comparing exact classes instead of using instanceof gives the same answer here,
            // because a_2 is final.
            if (obj == null || a_2.class != obj.getClass()) {
                return false;
            }
            a_2 other = (a_2) obj;
            // The longs and ints are compared by value first. The four object fields go through
            // Objects.equals.
            if (this.ji != other.ji || this.cN != other.cN || this.jk != other.jk || this.jm != other.jm || this.jo != other.jo || this.jp != other.jp || !Objects.equals(this.ci, other.ci) || !Objects.equals(this.jj, other.jj) || !Objects.equals(this.jl, other.jl) || !Objects.equals(this.jn, other.jn)) {
                result = false;
            }
            return result;
        }

        /**
         * Objects.hash takes every field that equals compares, so two a_2 that are equal give the
         * same hash, including when jj or jn is null.
         */
        public int hashCode() {
            return Objects.hash(Long.valueOf(this.ji), this.ci, Integer.valueOf(this.cN), this.jj, Long.valueOf(this.jk), this.jl, Integer.valueOf(this.jm), this.jn, Long.valueOf(this.jo), Long.valueOf(this.jp));
        }
    }

    /**
     * The a_2 entries are copied into a new SparseArray, so later puts or removes on the array
     * passed in do not change ja.
     */
    public static final class b_2 {
        private final com.applovin.exoplayer2.l.m gH;
        private final SparseArray<a_2> ja;

        /**
         * gH must answer size() and fn(i) for i from 0 to size()-1. For example, if gH lists keys
         * 3 and 7 and sparseArray holds 3, 5 and 7, ja ends up with 3 and 7 only. If 7 were
         * missing from sparseArray, the constructor throws NullPointerException.
         */
        public b_2(com.applovin.exoplayer2.l.m gH, SparseArray<a_2> sparseArray) {
            this.gH = gH;
            // Copy only the entries whose keys gH lists
            SparseArray<a_2> copy = new SparseArray<>(gH.size());
            for (int i = 0; i < gH.size(); i++) {
                int key = gH.fn(i);
                // A key listed by gH but missing from sparseArray gives null from get, and that
                // null goes to requireNonNull. append is SparseArray's fast path for increasing
                // keys; other orders fall back to a normal insert.
                copy.append(key, Objects.requireNonNull(sparseArray.get(key)));
            }
            this.ja = copy;
        }
    }

    /**
     * Deprecated overloads are still part of the interface, so every implementer must still define
     * them.
     */
    @Deprecated
    void a(a_2 eventTime);

    /**
     * The overloads share a few names and differ only by parameter types, so argument types pick
     * the method. For example, a(eventTime, 1, 2) reaches a(a_2, int, int) as the most specific
     * match, while a(eventTime, 1, 2L) reaches a(a_2, int, long).
     */
    void a(a_2 eventTime, float value);

    void a(a_2 eventTime, int value);

    void a(a_2 eventTime, int first, int second);

    @Deprecated
    void a(a_2 eventTime, int first, int second, int third, float value);

    void a(a_2 eventTime, int intValue, long longValue);

    void a(a_2 eventTime, int intValue, long first, long second);

    @Deprecated
    void a(a_2 eventTime, int intValue, com.applovin.exoplayer2.c.e_2 value);

    @Deprecated
    void a(a_2 eventTime, int intValue, com.applovin.exoplayer2.v_2 value);

    @Deprecated
    void a(a_2 eventTime, int intValue, String text, long longValue);

    void a(a_2 eventTime, long value);

    void a(a_2 eventTime, long longValue, int intValue);

    void a(a_2 eventTime, @Nullable ab value, int intValue);

    void a(a_2 eventTime, ac value);

    void a(a_2 eventTime, ak value);

    void a(a_2 eventTime, am value);

    void a(a_2 eventTime, an.a_2 value);

    void a(a_2 eventTime, an.e_2 first, an.e_2 second, int intValue);

    void a(a_2 eventTime, com.applovin.exoplayer2.c.e_2 value);

    void a(a_2 eventTime, com.applovin.exoplayer2.g.a_2 value);

    void a(a_2 eventTime, ad value, com.applovin.exoplayer2.j.h_2 other);

    void a(a_2 eventTime, com.applovin.exoplayer2.h.j_2 value, m other);

    void a(a_2 eventTime, com.applovin.exoplayer2.h.j_2 value, m other, IOException exception, boolean flag);

    void a(a_2 eventTime, m value);

    void a(a_2 eventTime, o_2 value);

    @Deprecated
    void a(a_2 eventTime, com.applovin.exoplayer2.v_2 value);

    void a(a_2 eventTime, com.applovin.exoplayer2.v_2 value, @Nullable com.applovin.exoplayer2.c.h_2 other);

    /**
     * a, b, c and d each have an (a_2, Exception) form. c_2 dispatches to them for kinds 0, 1, 2
     * and any other value.
     */
    void a(a_2 eventTime, Exception exception);

    void a(a_2 eventTime, Object object, long longValue);

    void a(a_2 eventTime, String text);

    @Deprecated
    void a(a_2 eventTime, String text, long longValue);

    /**
     * This form and b(a_2, String, long, long) share one shape, and e_2 chooses between them by
     * kind.
     */
    void a(a_2 eventTime, String text, long first, long second);

    void a(a_2 eventTime, boolean flag);

    @Deprecated
    void a(a_2 eventTime, boolean flag, int intValue);

    /**
     * The only method without an a_2 first: it receives an an and a b_2 holding the event times
     * for the keys gH lists.
     */
    void a(an value, b_2 other);

    @Deprecated
    void b(a_2 eventTime);

    void b(a_2 eventTime, int value);

    /**
     * Same shape as a(a_2, int, long, long). g_2 chooses between the two by kind.
     */
    void b(a_2 eventTime, int intValue, long first, long second);

    @Deprecated
    void b(a_2 eventTime, int intValue, com.applovin.exoplayer2.c.e_2 value);

    void b(a_2 eventTime, com.applovin.exoplayer2.c.e_2 value);

    void b(a_2 eventTime, com.applovin.exoplayer2.h.j_2 value, m other);

    @Deprecated
    void b(a_2 eventTime, com.applovin.exoplayer2.v_2 value);

    void b(a_2 eventTime, com.applovin.exoplayer2.v_2 value, @Nullable com.applovin.exoplayer2.c.h_2 other);

    void b(a_2 eventTime, Exception exception);

    void b(a_2 eventTime, String text);

    @Deprecated
    void b(a_2 eventTime, String text, long longValue);

    void b(a_2 eventTime, String text, long first, long second);

    void b(a_2 eventTime, boolean flag);

    /**
     * Its a counterpart with the same parameters is deprecated, while this b form is not. f_2 can
     * call either one.
     */
    void b(a_2 eventTime, boolean flag, int intValue);

    @Deprecated
    void c(a_2 eventTime);

    void c(a_2 eventTime, int value);

    void c(a_2 eventTime, com.applovin.exoplayer2.c.e_2 value);

    void c(a_2 eventTime, com.applovin.exoplayer2.h.j_2 value, m other);

    void c(a_2 eventTime, Exception exception);

    void c(a_2 eventTime, boolean flag);

    void d(a_2 eventTime);

    @Deprecated
    void d(a_2 eventTime, int value);

    void d(a_2 eventTime, com.applovin.exoplayer2.c.e_2 value);

    void d(a_2 eventTime, Exception exception);

    @Deprecated
    void d(a_2 eventTime, boolean flag);

    void e(a_2 eventTime);

    void e(a_2 eventTime, int value);

    void e(a_2 eventTime, boolean flag);

    void f(a_2 eventTime);

    void f(a_2 eventTime, int value);

    void g(a_2 eventTime);

    void h(a_2 eventTime);
}
