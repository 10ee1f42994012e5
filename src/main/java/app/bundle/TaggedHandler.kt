/*
 * Bundles many small, unrelated behaviours into one class, and the integer kind fixed at
 * construction picks the branch that each method runs. d(enabled) switches on kind to turn on one
 * optional feature. Most of those branches are skipped when oj.a_2.b reports their class, and they
 * pass any failure back to oj.a_2.a. a(d) applies one of two mutually inverse curves, and apply,
 * invoke and accept adapt a single object. e(bundle) rebuilds one of many d5 value types from an
 * Android Bundle, handing nested bundles to the e method of static members on those types. Apart
 * from kind the class holds no state, but the d branches write static flags and lists on other
 * classes. One kind number selects unrelated work in different methods, so the kind must suit the
 * one method the caller uses.
 */
package app.bundle

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.viewbinding.ViewBindings
import co.melnoDex.app.ui.intro.IntroActivity
import g2.u1_2
import java.util.Arrays
import java.util.HashMap
import java.util.UUID
import org.json.JSONException
import vm.g2_2
import vm.l2_2

/**
 * kind is the only field and is read by every overriding method except f and g to pick a branch.
 * Its meaning is per method: kind 14 registers report handlers in d but decodes a UUID-keyed
 * record in e. In a, any kind other than 0 or 1 returns the input unchanged, while in apply any
 * kind other than 0 to 3 falls into the else branch.
 */
class TaggedHandler(@JvmField val kind: Int) :

    um.h_2, g5.m_2, g5.d_2, o6.h_2, b6.s_2, mm.k_2, jj.s_2, r1.i_2, d5.j_2 {

    /**
     * Acts only on the branch chosen by kind. Passing enabled = false never undoes an earlier
     * call: the flag branches leave their flags as they are, and the other branches do nothing.
     * Kinds not listed (19, 29 and above, and anything below 14) all reach the final else branch.
     */
    override fun d(enabled: Boolean) {
        when (kind) {
            // Needs both enabled and a true result from ti.w0_2.c(). It then makes three
            // registrations through jj.w_2.c, in this order, pairing CrashReport with l5.e_2(2),
            // ErrorReport with l5.e_2(3) and AnrReport with l5.e_2(4). The variables t and e are
            // reused for each pair, so each jj.u_2 is built from the values assigned just before
            // it.
            14 -> {
                ti.a0_2.a
                if (enabled && ti.w0_2.c()) {
                    jj.v_2.a
                    var t = jj.t_2.CrashReport
                    var e = l5.e_2(2)
                    jj.w_2.c(jj.u_2(e, t))
                    t = jj.t_2.ErrorReport
                    e = l5.e_2(3)
                    jj.w_2.c(jj.u_2(e, t))
                    t = jj.t_2.AnrReport
                    e = l5.e_2(4)
                    jj.w_2.c(jj.u_2(e, t))
                }
            }

            // The new ui.m_2 is added to jj.z_2.e before jj.z_2.d() is called, so the handler is
            // already in the collection when d() runs. A throw from either step goes to oj.a_2.a
            // with ui.n_2's class, and the handler may already have been added by then.
            15 -> {
                ti.a0_2.a
                if (enabled && !oj.a_2.b(ui.n_2::class.java)) {
                    try {
                        val handler = ui.m_2()
                        jj.z_2.e.add(handler)
                        jj.z_2.d()
                    } catch (throwable: Throwable) {
                        oj.a_2.a(ui.n_2::class.java, throwable)
                    }
                }
            }

            // Kinds 16, 17 and 18 each set one boolean on ti.a0_2 (l, m and n respectively) only
            // when enabled. The disabled path reads ti.a0_2.a and returns without clearing the
            // flag, so once set it stays true for later calls.
            16 -> if (enabled) {
                ti.a0_2.l = true
                return
            } else {
                ti.a0_2.a
                return
            }

            17 -> if (enabled) {
                ti.a0_2.m = true
                return
            } else {
                ti.a0_2.a
                return
            }

            18 -> if (enabled) {
                ti.a0_2.n = true
                return
            } else {
                ti.a0_2.a
                return
            }

            // The inner catch absorbs any Exception from ti.a0_2.c() or from execute(), so the
            // outer handler only sees Throwables that are not Exceptions, such as Errors. Those
            // are reported with vi.a_2's class.
            20 -> if (enabled && !oj.a_2.b(vi.a_2::class.java)) {
                try {
                    try {
                        ti.a0_2.c().execute(ui.c_2(4))
                    } catch (unused: Exception) {
                        ti.a0_2.a
                    }
                } catch (throwable: Throwable) {
                    oj.a_2.a(vi.a_2::class.java, throwable)
                }
            }

            // Builds a GET request whose path inserts ti.a0_2.b() between slashes: if b() returned
            // "123", the path would be "/123/cloudbridge_settings". The callback is wi.c_2(0), and
            // request.d() is called only after ti.a0_2.h has been given the APP_EVENTS behavior.
            21 -> if (enabled) {
                val behavior = ti.o0_2.APP_EVENTS
                try {
                    val callback = wi.c_2(0)
                    val request =
                        ti.i0_2(null, "/" + ti.a0_2.b() + "/cloudbridge_settings", null, ti.n0_2.GET, callback)
                    jj.d0_2.c
                    ti.a0_2.h(behavior)
                    request.d()
                } catch (e: JSONException) {
                    jj.d0_2.c
                    e.stackTraceToString()
                    ti.a0_2.h(behavior)
                }
            }

            // Kinds 22, 24 and 26 share one pattern: set the class's static b to true, then call a
            // method on its static a. Because b is set first and the catch does not reset it, b
            // stays true even when that call throws.
            22 -> if (enabled) {
                fj.b_2.a
                if (!oj.a_2.b(fj.b_2::class.java)) {
                    try {
                        fj.b_2.b = true
                        fj.b_2.a.b()
                    } catch (throwable: Throwable) {
                        oj.a_2.a(fj.b_2::class.java, throwable)
                    }
                }
            }

            23 -> if (enabled) {
                dj.e_2.a
                if (!oj.a_2.b(dj.e_2::class.java)) {
                    try {
                        jj.m0_2.N(ui.c_2(10))
                    } catch (throwable: Throwable) {
                        oj.a_2.a(dj.e_2::class.java, throwable)
                    }
                }
            }

            24 -> if (enabled) {
                zi.b_2.a
                if (!oj.a_2.b(zi.b_2::class.java)) {
                    try {
                        zi.b_2.b = true
                        zi.b_2.a.a()
                    } catch (throwable: Throwable) {
                        oj.a_2.a(zi.b_2::class.java, throwable)
                    }
                }
            }

            // Same order as the neighbouring kinds, but b is changed through set(true) rather than
            // by assignment. b is updated before aj.j_2.a() runs, so a failure in a() leaves it
            // set.
            25 -> if (enabled) {
                aj.j_2.a
                if (!oj.a_2.b(aj.j_2::class.java)) {
                    try {
                        aj.j_2.b.set(true)
                        aj.j_2.a()
                    } catch (throwable: Throwable) {
                        oj.a_2.a(
                            aj.j_2::class.java,
                            throwable
                        )
                    }
                }
            }

            26 -> if (enabled) {
                bj.e_2.a
                if (!oj.a_2.b(bj.e_2::class.java)) {
                    try {
                        bj.e_2.b = true
                        bj.e_2.a.a()
                    } catch (throwable: Throwable) {
                        oj.a_2.a(
                            bj.e_2::class.java,
                            throwable
                        )
                    }
                }
            }

            // Copies settings.p into bj.c_2.c when jj.z_2.h(ti.a0_2.b(), false) returns settings.
            // When it returns null, c keeps whatever it held before, possibly a value from an
            // earlier call. b becomes true only if c is non-null after that step. Failures in the
            // lookup are reported with the instance, while failures in the outer block are
            // reported with the class.
            27 -> if (enabled && !oj.a_2.b(bj.c_2::class.java)) {
                try {
                    val instance = bj.c_2.a
                    if (!oj.a_2.b(instance)) {
                        try {
                            jj.z_2.a
                            val settingsKey = ti.a0_2.b()
                            val settings = jj.z_2.h(settingsKey, false)
                            if (settings != null) {
                                bj.c_2.c = settings.p
                            }
                        } catch (throwable: Throwable) {
                            oj.a_2.a(instance, throwable)
                        }
                    }
                    if (bj.c_2.c != null) {
                        bj.c_2.b = true
                    }
                } catch (throwable: Throwable) {
                    oj.a_2.a(bj.c_2::class.java, throwable)
                }
            }

            // Like kind 27, but the value stored is jj.m0_2.g(settings.q), and only when that
            // result is non-null. b is set only when the stored c is non-null and non-empty, so an
            // empty collection leaves b unchanged. A null settings or null result keeps the
            // previous c, which is then what the emptiness check sees.
            28 -> {
                if (enabled) {
                    bj.a_2.a
                    if (!oj.a_2.b(bj.a_2::class.java)) {
                        try {
                            val instance = bj.a_2.a
                            if (!oj.a_2.b(instance)) {
                                try {
                                    jj.z_2.a
                                    val settingsKey = ti.a0_2.b()
                                    val settings = jj.z_2.h(settingsKey, false)
                                    if (settings != null) {
                                        val values = jj.m0_2.g(settings.q)
                                        if (values != null) {
                                            bj.a_2.c = values
                                        }
                                    }
                                } catch (throwable: Throwable) {
                                    oj.a_2.a(instance, throwable)
                                }
                            }
                            val hashSet = bj.a_2.c
                            if (hashSet != null && !hashSet.isEmpty()) {
                                bj.a_2.b = true
                            }
                        } catch (throwable: Throwable) {
                            oj.a_2.a(bj.a_2::class.java, throwable)
                        }
                    }
                }
            }

            else -> if (enabled) {
                // Runs bj.f_2.a.a() first, then sets b only when bj.f_2.c is non-empty afterwards.
                // If a() throws, the emptiness check is skipped and b stays as it was.
                bj.f_2.a
                if (!oj.a_2.b(bj.f_2::class.java)) {
                    try {
                        bj.f_2.a.a()
                        if (!bj.f_2.c.isEmpty()) {
                            bj.f_2.b = true
                        }
                    } catch (throwable: Throwable) {
                        oj.a_2.a(
                            bj.f_2::class.java,
                            throwable
                        )
                    }
                }
            }
        }
    }

    override fun f(target: mm.g_2, index: Int) {
        IntroActivity.Companion
    }

    /**
     * Kinds 0 and 1 are piecewise curves that act on the magnitude and then restore the sign with
     * copySign, so a(-x) = -a(x) and zero maps to zero. They undo each other. Kind 0's power
     * branch solves kind 1's formula for the input. Kind 0's threshold, 0.0031308..., is kind 1's
     * threshold 0.04045 multiplied by 0.0773993..., the slope of kind 1's linear branch.
     */
    override fun a(d: Double): Double {
        return when (kind) {
            // Below the threshold the value is divided by 0.0773993..., so 0.002 becomes about
            // 0.02584. At or above it, the value is raised to 0.41666... (that is, 1/2.4), then
            // shifted and scaled. For example, 1.0 gives (1 - 0.05213)/0.94787 = 1.0, and about
            // 0.214 gives back about 0.5.
            0 -> {
                val abs = Math.abs(d)
                val copySign: Double
                copySign = if (abs >= 0.0031308049535603718) {
                    (Math.pow(abs, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                } else {
                    abs / 0.07739938080495357
                }
                Math.copySign(copySign, d)
            }

            // Below 0.04045 the value is multiplied by 0.0773993..., so 0.02 becomes about
            // 0.001548. At or above it, it is scaled and shifted, then raised to the power 2.4.
            // For example, 0.5 gives 0.52607^2.4, about 0.214, and 1.0 gives exactly 1.0 because
            // 0.94787 + 0.05213 = 1.
            1 -> {
                val abs2 = Math.abs(d)
                val copySign2: Double
                copySign2 = if (abs2 >= 0.04045) {
                    Math.pow(0.9478672985781991 * abs2 + 0.05213270142180095, 2.4)
                } else {
                    0.07739938080495357 * abs2
                }
                Math.copySign(copySign2, d)
            }

            else -> d
        }
    }

    /**
     * Neither the Uri nor the map is consulted. Every call returns a new one-element array from
     * createExtractors.
     */
    override fun g(
        uri: Uri?,
        map: Map<String, List<String?>?>?
    ): Array<b6.p_2> {

        return createExtractors()
    }

    /**
     * Allocates a new array and a new g7.d_2 on each call, so callers never share an instance
     * through this method.
     */
    fun createExtractors(): Array<b6.p_2> {
        return arrayOf<b6.p_2>(g7.d_2())
    }


    /**
     * Casts obj to the type expected by the chosen kind, so a mismatched argument throws
     * ClassCastException. Kinds 1, 2 and else read fields of a w6.a_2: kind 1 returns b, kind 2
     * returns c, and the else branch also returns b but with a sentinel rewritten.
     */
    override fun apply(obj: Any?): Any? {
        return when (kind) {
            0 -> {
                l5.y_2((obj as g5.a_2))
            }

            1 -> {
                val item = obj as w6.a_2
                v5.c_2.b
                item.b
            }

            2 -> {
                val item = obj as w6.a_2
                v5.c_2.b
                item.c
            }

            // Returns the same object, only checked to be a u6.q_2. A null obj or one of another
            // type makes the cast throw.
            3 -> {
                obj as u6.q_2
            }

            else -> {
                // Any b value other than the sentinel, including other negative values, is
                // returned as it is. For example, -1L stays -1L, while -9223372036854775807L
                // becomes 0L.
                val item = obj as w6.a_2
                w6.b_2.c
                val value = item.b
                if (value == -9223372036854775807L) 0L else value
            }
        }
    }

    /**
     * Forwards this handler's kind as the argument of A on the cast d5.x0.
     */
    override fun invoke(obj: Any?) {
        (obj as d5.x0).A(kind)
    }

    /**
     * Forwards this handler's kind to d on the cast p5.n_2.
     */
    override fun accept(obj: Any?) {
        (obj as p5.n_2).d(kind)
    }

    /**
     * Each branch reads a fixed set of keys defined as static members of the d5 type it builds.
     * Missing primitives fall back to explicit defaults or, where no default is given, to the
     * Bundle's own (0 or false). Nested records are rebuilt by the e method of a static member on
     * the nested type. Kinds without a branch here, such as 5, 7 or 8, fall into the final else
     * branch.
     */
    override fun e(bundle: Bundle): d5.k_2 {

        when (kind) {
            // A missing list under d5.b_2.i yields an empty entry array. Otherwise each bundle is
            // rebuilt in list order through d5.a_2.q.e. The long under j defaults to 0, the long
            // under k to -9223372036854775807L, and the int under l to 0. The first constructor
            // argument is always null.
            3 -> {
                val parcelableArrayList: ArrayList<Bundle>? =
                    bundle.getParcelableArrayList<Bundle>(d5.b_2.i)
                val entries: Array<d5.a_2>
                if (parcelableArrayList == null) {
                    entries = emptyArray<d5.a_2>()
                } else {
                    entries = Array(parcelableArrayList.size) { index ->
                        val entryBundle = parcelableArrayList[index]
                        d5.a_2.q.e(entryBundle) as d5.a_2
                    }
                }

                return d5.b_2(
                    null, entries, bundle.getLong(d5.b_2.j, 0L), bundle.getLong(
                        d5.b_2.k,
                        -9223372036854775807L
                    ), bundle.getInt(d5.b_2.l, 0)
                )

            }

            // Missing arrays become empty ones instead of null: the int array under l, the Uri
            // list under k (converted to an array) and the long array under m. The constructor's
            // argument order differs from the reading order, so the long array follows the Uris
            // even though it is read last.
            4 -> {
                val bundle2: Bundle = bundle
                val firstLong = bundle2.getLong(d5.a_2.i)
                val firstInt = bundle2.getInt(d5.a_2.j)
                val secondInt = bundle2.getInt(d5.a_2.p)
                val parcelableArrayList = bundle2.getParcelableArrayList<Uri>(
                    d5.a_2.k
                )
                val intArray = bundle2.getIntArray(d5.a_2.l)
                val secondLong = bundle2.getLong(d5.a_2.n)
                val flag = bundle2.getBoolean(d5.a_2.o)

                val longArray = bundle2.getLongArray(d5.a_2.m) ?: LongArray(0)
                return d5.a_2(
                    firstLong,
                    firstInt,
                    secondInt,
                    intArray ?: IntArray(0),
                    parcelableArrayList?.toTypedArray() ?: arrayOf<Uri>(),
                    longArray,
                    secondLong,
                    flag
                )
            }

            // Five int fields default to -1 when absent. The byte array under l is passed on as
            // returned and is null when missing.
            6 -> {

                d5.m_2.h
                val bundle5: Bundle = bundle
                return d5.m_2(
                    bundle5.getInt(d5.m_2.i, -1), bundle5.getInt(
                        d5.m_2.j,
                        -1
                    ),
                    bundle5.getInt(d5.m_2.k, -1), bundle5.getByteArray(d5.m_2.l),
                    bundle5.getInt(d5.m_2.m, -1),
                    bundle5.getInt(d5.m_2.n, -1)
                )
            }

            // Starts from a fresh d5.t_2 builder and uses d5.u_2.K as the source of defaults. Most
            // fields fall back to a field of K when their key is absent. Exceptions are n (the
            // d5.q_2 parcelable) and u (the byte array), which stay null when missing, and w,
            // which is written only when its nested bundle exists.
            9 -> {
                d5.u_2.K
                val builder = d5.t_2()

                // The class loader is set on the bundle before any getParcelable call below, so it
                // is used when those parcelables are unpacked.
                val classLoader = p4.h_2::class.java.classLoader
                g5.b0_2.a
                bundle.classLoader = classLoader

                val string = bundle.getString(d5.u_2.L)
                val defaults = d5.u_2.K
                val defaultFirst = defaults.a
                builder.a = string ?: defaultFirst
                builder.b = bundle.getString(d5.u_2.M) ?: defaults.b
                builder.c = bundle.getString(d5.u_2.N) ?: defaults.c
                builder.d = bundle.getInt(d5.u_2.O, defaults.d)
                builder.e = bundle.getInt(d5.u_2.P, defaults.e)
                builder.f = bundle.getInt(d5.u_2.Q, defaults.f)
                builder.g = bundle.getInt(d5.u_2.R, defaults.g)
                builder.h = bundle.getString(d5.u_2.S) ?: defaults.i
                builder.i = (bundle.getParcelable<Parcelable>(d5.u_2.T) as d5.o0_2?) ?: defaults.j
                builder.j = bundle.getString(d5.u_2.U) ?: defaults.k
                builder.k = bundle.getString(d5.u_2.V) ?: defaults.l
                builder.l = bundle.getInt(d5.u_2.W, defaults.m)
                var index = 0
                val arrayList = ArrayList<ByteArray>()
                // Entries are stored under the key prefix followed by "_" and a base-36 index
                while (true) {
                    // Reading stops at the first index with no byte array, so a gap ends the list
                    // and later entries are ignored. Indexes use base 36: index 35 is "z" and 36
                    // is "10". An empty list is stored when index 0 is missing.
                    val byteArray =
                        bundle.getByteArray(d5.u_2.X + "_" + Integer.toString(index, 36)) ?: break
                    arrayList.add(byteArray)
                    index++
                }
                builder.m = arrayList
                builder.n = bundle.getParcelable<Parcelable>(d5.u_2.Y) as d5.q_2?
                builder.o = bundle.getLong(d5.u_2.Z, defaults.p)
                builder.p = bundle.getInt(d5.u_2.p1, defaults.q)
                builder.q = bundle.getInt(d5.u_2.q1, defaults.r)
                builder.r = bundle.getFloat(d5.u_2.v1, defaults.s)
                builder.s = bundle.getInt(d5.u_2.p2, defaults.t)
                builder.t = bundle.getFloat(d5.u_2.q2, defaults.u)
                builder.u = bundle.getByteArray(d5.u_2.v2)
                builder.v = bundle.getInt(d5.u_2.O2, defaults.w)
                // When there is no nested bundle under P2, builder.w is left at whatever the
                // builder already holds, rather than a default from K.
                val bundle6: Bundle? = bundle.getBundle(d5.u_2.P2)
                if (bundle6 != null) {
                    builder.w = d5.m_2.o.e(bundle6) as d5.m_2
                }
                builder.x = bundle.getInt(d5.u_2.Q2, defaults.y)
                builder.y = bundle.getInt(d5.u_2.R2, defaults.z)
                builder.z = bundle.getInt(d5.u_2.S2, defaults.A)
                builder.A = bundle.getInt(d5.u_2.T2, defaults.B)
                builder.B = bundle.getInt(d5.u_2.U2, defaults.C)
                builder.C = bundle.getInt(d5.u_2.V2, defaults.D)
                builder.E = bundle.getInt(d5.u_2.X2, defaults.F)
                builder.F = bundle.getInt(d5.u_2.Y2, defaults.G)
                builder.G = bundle.getInt(d5.u_2.W2, defaults.I)
                return d5.u_2(builder)
            }

            // Passes to ui.n_2.d whether the int under d5.a1_2.a equals 0, the same value that
            // routes to d5.v_2 in kind 26. The value under f is used only when the boolean under e
            // is true. Otherwise the no-argument constructor is used, whatever f holds.
            10 -> {
                d5.v_2.e
                val isTrue =
                    (bundle.getInt(d5.a1_2.a, -1) == 0)
                ui.n_2.d(isTrue)
                return if (bundle.getBoolean(d5.v_2.e, false)) d5.v_2(
                    bundle.getBoolean(
                        d5.v_2.f,
                        false
                    )
                ) else d5.v_2()
            }

            // The string defaults to "" when absent. Each of the first four nested bundles falls
            // back to a fixed static instance when missing, while the part under m becomes null
            // instead. The constructor order differs from the reading order: the third part is
            // passed before the fifth, first, second and fourth.
            11 -> {
                val string: String? = bundle.getString(d5.j0_2.h, "")
                var bundle2: Bundle? = bundle.getBundle(d5.j0_2.i)
                val firstPart: d5.d0_2
                if (bundle2 == null) {
                    firstPart = d5.d0_2.f
                } else {
                    firstPart = d5.d0_2.l.e(bundle2) as d5.d0_2
                }
                bundle2 = bundle.getBundle(d5.j0_2.j)
                val secondPart: d5.m0_2 = if (bundle2 == null) {
                    d5.m0_2.J
                } else {
                    d5.m0_2.Z2.e(
                        bundle2
                    ) as d5.m0_2
                }
                bundle2 = bundle.getBundle(d5.j0_2.k)
                val thirdPart: d5.a0_2 = if (bundle2 == null) {
                    d5.a0_2.m
                } else {
                    d5.z_2.l.e(
                        bundle2
                    ) as d5.a0_2
                }
                bundle2 = bundle.getBundle(d5.j0_2.l)
                val fourthPart: d5.f0_2 = if (bundle2 == null) {
                    d5.f0_2.d
                } else {
                    d5.f0_2.h.e(
                        bundle2
                    ) as d5.f0_2
                }
                bundle2 = bundle.getBundle(d5.j0_2.m)
                val fifthPart: d5.e0_2? = if (bundle2 == null) {
                    null
                } else {
                    d5.e0_2.r.e(
                        bundle2
                    ) as d5.e0_2
                }

                return d5.j0_2(string, thirdPart, fifthPart, firstPart, secondPart, fourthPart)
            }

            // The key must hold a Uri. If it is absent, the non-null cast throws before t8.e_2 is
            // reached.
            12 -> {
                return d5.x_2(t8.e_2((bundle.getParcelable<Parcelable>(
                    d5.x_2.c
                )) as Uri))
            }

            // Each value falls back to the matching field of d5.z_2.f. The first long is checked
            // for being non-negative through ui.n_2.d before it is stored.
            13 -> {
                val builder = d5.y_2()
                val defaults = d5.z_2.f
                val firstLong: Long =
                    bundle.getLong(d5.z_2.g, defaults.a)
                val isTrue2 = (firstLong >= 0L)
                ui.n_2.d(isTrue2)
                builder.a = firstLong
                val secondLong: Long =
                    bundle.getLong(d5.z_2.h, defaults.b)
                // The check fails only for a negative value that is not Long.MIN_VALUE. For
                // example, -5 gives false, while Long.MIN_VALUE, 0 and 100 give true.
                ui.n_2.d(if (secondLong != Long.MIN_VALUE && secondLong < 0L) false else true)
                builder.b = secondLong
                builder.c = bundle.getBoolean(d5.z_2.i, defaults.c)
                builder.d = bundle.getBoolean(d5.z_2.j, defaults.d)
                builder.e = bundle.getBoolean(d5.z_2.k, defaults.e)
                return d5.a0_2(builder)
            }


            // The string under i must be present and must parse as a UUID. A missing value fails
            // the String cast, and a malformed one makes UUID.fromString throw
            // IllegalArgumentException.
            14 -> {
                val bundle4: Bundle = bundle

                val fromString = UUID.fromString(bundle4.getString(d5.b0_2.i) as String)
                val parcelable = bundle4.getParcelable<Uri>(
                    d5.b0_2.j
                )
                var bundle5: Bundle? = bundle4.getBundle(d5.b0_2.k)
                if (bundle5 == null) {
                    bundle5 = Bundle.EMPTY
                }

                val emptyMap = l2_2.g
                // A missing nested bundle is replaced by Bundle.EMPTY, which maps to the shared
                // empty map. Otherwise only keys whose value getString can return as a String are
                // copied, so other value types are dropped.
                val stringMap: vm.a1_2 = if (bundle5 == Bundle.EMPTY) {
                    emptyMap
                } else {
                    val hashMap = HashMap<String, String>()
                    if (bundle5 != Bundle.EMPTY) {
                        val it = bundle5.keySet().iterator()
                        while (it.hasNext()) {
                            val next = it.next() as String
                            val string2 = bundle5.getString(next)
                            if (string2 != null) {
                                hashMap[next] = string2
                            }
                        }
                    }
                    vm.a1_2.b(hashMap)
                }

                var firstOption = bundle4.getBoolean(d5.b0_2.l, false)
                var secondOption = bundle4.getBoolean(d5.b0_2.m, false)
                val thirdOption = bundle4.getBoolean(d5.b0_2.n, false)
                val integerArrayList = bundle4.getIntegerArrayList(d5.b0_2.o)
                val integers = vm.w0_2.x(integerArrayList ?: ArrayList<Int>())
                val byteArray = bundle4.getByteArray(d5.b0_2.p)
                val builder = u1_2()
                builder.d = fromString
                // f and g are each assigned twice. Only the later assignments count, so f ends as
                // vm.a1_2.b(stringMap) and g ends as the list built from the integer array, which
                // is empty when the key is absent.
                builder.f = emptyMap
                builder.g = g2_2.e
                builder.e = parcelable
                builder.f = vm.a1_2.b(stringMap)
                builder.a = firstOption
                builder.c = thirdOption
                builder.b = secondOption
                builder.g = vm.w0_2.x(integers)
                // The byte array is copied with Arrays.copyOf, so the builder does not hold the
                // array returned by the bundle. A missing array stays null.
                builder.h = if (byteArray != null) Arrays.copyOf(
                    byteArray,
                    byteArray.size
                ) else null
                return d5.b0_2(builder)
            }

            // Every long defaults to -9223372036854775807L and both floats to -3.4028235E38f,
            // which is -Float.MAX_VALUE. A stored value equal to one of these cannot be told apart
            // from a missing one.
            15 -> {
                val bundle7: Bundle = bundle
                d5.d0_2.f
                val firstLong: Long =
                    bundle7.getLong(d5.d0_2.g, -9223372036854775807L)
                val secondLong: Long =
                    bundle7.getLong(d5.d0_2.h, -9223372036854775807L)
                val thirdLong: Long =
                    bundle7.getLong(d5.d0_2.i, -9223372036854775807L)
                val firstFloat: Float =
                    bundle7.getFloat(d5.d0_2.j, -3.4028235E38f)
                val secondFloat: Float =
                    bundle7.getFloat(d5.d0_2.k, -3.4028235E38f)
                return d5.d0_2(firstLong, secondLong, thirdLong, firstFloat, secondFloat)
            }

            // The d5.b0_2 and d5.x_2 parts are null when their nested bundles are missing. Each
            // missing bundle list becomes g2_2.e. Existing lists are passed to p4.h_2.m0 together
            // with a decoder.
            16 -> {
                val bundle8: Bundle = bundle
                val bundle5: Bundle? = bundle8.getBundle(d5.e0_2.l)
                val b0: d5.b0_2? = if (bundle5 == null) {
                    null
                } else {
                    d5.b0_2
                        .q.e(
                        bundle5
                    ) as d5.b0_2
                }
                val bundle6: Bundle? = bundle8.getBundle(d5.e0_2.m)
                val x: d5.x_2? = if (bundle6 == null) {

                    null
                } else {
                    d5.x_2
                        .d.e(
                        bundle6
                    ) as d5.x_2
                }
                val parcelableArrayList =
                    bundle8.getParcelableArrayList<Bundle>(
                        d5.e0_2.n
                    )
                val firstList = if (parcelableArrayList == null) {
                    vm.w0_2.b
                    g2_2.e
                } else {
                    // The first list is paired with a new TaggedHandler of kind 17, whose e branch
                    // builds d5.c1_2 from three ints. The second list uses d5.i0_2.o instead.
                    p4.h_2.m0(
                        TaggedHandler(17),
                        parcelableArrayList
                    )
                }
                val parcelableArrayList2 =
                    bundle8.getParcelableArrayList<Bundle>(
                        d5.e0_2.p
                    )
                val secondList = if (parcelableArrayList2 == null) {
                    vm.w0_2.b
                    g2_2.e
                } else {
                    p4.h_2.m0(
                        d5.i0_2.o,
                        parcelableArrayList2
                    )
                }

                // The Uri under j may come back null, but the later cast to Uri is non-null, so a
                // missing value throws. The eighth constructor argument is always null.
                val custom = (bundle8.getParcelable<Parcelable>(
                    d5.e0_2.j
                )
                        ) as Uri?
                return d5.e0_2(
                    custom as Uri,
                    bundle8.getString(d5.e0_2.k),
                    b0,
                    x,
                    firstList,
                    bundle8.getString(d5.e0_2.o),
                    secondList,
                    null,
                    bundle8.getLong(d5.e0_2.q, -9223372036854775807L)
                )

            }

            // All three ints default to 0 when absent.
            17 -> {
                d5.c1_2.CREATOR
                return d5.c1_2(
                    bundle.getInt(d5.c1_2.d, 0), bundle.getInt(d5.c1_2.e, 0),
                    bundle.getInt(d5.c1_2.f, 0)
                )
            }

            // The builder starts as t8.v_2(7, 0), then receives a Uri, a string and a nested
            // Bundle, any of which may be null when absent.
            18 -> {
                val builder = t8.v_2(7, 0)
                builder.b = bundle.getParcelable<Uri>(d5.f0_2.e)
                builder.c = bundle.getString(d5.f0_2.f)
                builder.d = bundle.getBundle(d5.f0_2.g)
                return d5.f0_2(builder)
            }

            // The Uri under h must be present, or the non-null cast throws. The two ints default
            // to 0, and the four strings stay null when absent.
            19 -> {
                val uri = (bundle.getParcelable<Parcelable>(
                    d5.i0_2.h
                )) as Uri
                val builder = d5.h0_2()
                builder.d = uri
                builder.a = bundle.getString(d5.i0_2.i)
                builder.e = bundle.getString(d5.i0_2.j)
                builder.b = bundle.getInt(d5.i0_2.k, 0)
                builder.c = bundle.getInt(d5.i0_2.l, 0)
                builder.f = bundle.getString(d5.i0_2.m)
                builder.g = bundle.getString(d5.i0_2.n)
                return d5.i0_2(builder)
            }

            // The byte array is cloned so the builder keeps its own copy.
            20 -> {
                val builder = d5.l0_2()
                val k = d5.m0_2.K
                builder.a = bundle.getCharSequence(k)
                builder.b = bundle.getCharSequence(d5.m0_2.L)
                builder.c = bundle.getCharSequence(d5.m0_2.M)
                builder.d = bundle.getCharSequence(d5.m0_2.N)
                builder.e = bundle.getCharSequence(d5.m0_2.O)
                builder.f = bundle.getCharSequence(d5.m0_2.P)
                builder.g = bundle.getCharSequence(d5.m0_2.Q)

                val byteArray = bundle.getByteArray(d5.m0_2.T)
                val k2 = d5.m0_2.U2
                // containsKey separates an absent key from a stored 0: without it getInt would
                // return 0. Here absence gives a null builder.k.
                val intValue: Int? = if (bundle.containsKey(k2)) bundle.getInt(k2) else null

                builder.j = byteArray?.clone()
                builder.k = intValue
                builder.l = bundle.getParcelable<Uri>(d5.m0_2.U)
                builder.x = bundle.getCharSequence(d5.m0_2.v2)
                builder.y = bundle.getCharSequence(d5.m0_2.O2)
                builder.z = bundle.getCharSequence(d5.m0_2.P2)
                builder.C = bundle.getCharSequence(d5.m0_2.S2)
                builder.D = bundle.getCharSequence(d5.m0_2.T2)
                builder.E = bundle.getCharSequence(d5.m0_2.V2)
                builder.G = bundle.getBundle(d5.m0_2.Y2)

                val k3: String = d5.m0_2.R
                if (bundle.containsKey(k3)) {
                    val bundle5: Bundle? = bundle.getBundle(k3)
                    if (bundle5 != null) {
                        builder.h = d5.a1_2.b.e(bundle5) as d5.a1_2
                    }
                }

                val k4 = d5.m0_2.S
                if (bundle.containsKey(k4)) {
                    val bundle6: Bundle? = bundle.getBundle(k4)
                    if (bundle6 != null) {
                        builder.i = d5.a1_2.b.e(bundle6) as d5.a1_2
                    }
                }

                // The same containsKey guard is used for every optional int and boolean below. An
                // absent key leaves the builder field untouched instead of writing 0 or false.
                val k5 = d5.m0_2.V
                if (bundle.containsKey(k5)) {
                    builder.m = bundle.getInt(k5)
                }

                val k6 = d5.m0_2.W
                if (bundle.containsKey(k6)) {
                    builder.n = bundle.getInt(k6)
                }

                val k7 = d5.m0_2.X
                if (bundle.containsKey(k7)) {
                    builder.o = bundle.getInt(k7)

                }

                val k8 = d5.m0_2.X2
                if (bundle.containsKey(k8)) {
                    builder.p = bundle.getBoolean(k8)
                }

                val k9 = d5.m0_2.Y
                if (bundle.containsKey(k9)) {
                    builder.q = bundle.getBoolean(k9)
                }

                val k10 = d5.m0_2.Z
                if (bundle.containsKey(k10)) {
                    builder.r = bundle.getInt(k10)
                }

                val k11 = d5.m0_2.p1
                if (bundle.containsKey(k11)) {
                    builder.s = bundle.getInt(k11)
                }

                val k12 = d5.m0_2.q1
                if (bundle.containsKey(k12)) {
                    builder.t = bundle.getInt(k12)
                }

                val k13 = d5.m0_2.v1
                if (bundle.containsKey(k13)) {
                    builder.u = bundle.getInt(k13)
                }

                val k14 = d5.m0_2.p2
                if (bundle.containsKey(k14)) {
                    builder.v = bundle.getInt(k14)
                }

                val k15 = d5.m0_2.q2
                if (bundle.containsKey(k15)) {
                    builder.w = bundle.getInt(k15)
                }

                val k16 = d5.m0_2.Q2
                if (bundle.containsKey(k16)) {
                    builder.A = bundle.getInt(k16)
                }

                val k17 = d5.m0_2.R2
                if (bundle.containsKey(k17)) {
                    builder.B = bundle.getInt(k17)
                }

                val k18 = d5.m0_2.W2
                if (bundle.containsKey(k18)) {
                    builder.F = bundle.getInt(k18)
                }

                return d5.m0_2(builder)
            }

            // Checks through ui.n_2.d that the type int equals 1, matching kind 26's route to
            // d5.r0_2. A float of -1.0f, whether stored or defaulted, selects the no-argument
            // constructor. For example, 42.5f gives d5.r0_2(42.5f), while a missing key gives
            // d5.r0_2().
            21 -> {

                d5.r0_2.d
                val matches =
                    (bundle.getInt(d5.a1_2.a, -1) == 1)
                ui.n_2.d(matches)
                val float: Float =
                    bundle.getFloat(d5.r0_2.d, -1.0f)
                return if (float == -1.0f) d5.r0_2() else d5.r0_2(float)
            }

            // Reads the type int under d5.a1_2.a and picks a static decoder for it: 0 for d5.v_2,
            // 1 for d5.r0_2, 2 for d5.b1_2 and 3 for d5.d1_2. Any other value, including the
            // default -1 when the key is missing, throws IllegalArgumentException before decoding.
            26 -> {

                val ratingType = bundle.getInt(d5.a1_2.a, -1)
                return when (ratingType) {
                    0 -> d5.v_2.g
                    1 -> d5.r0_2.e

                    2 -> d5.b1_2.g
                    3 -> d5.d1_2.g
                    else -> {
                        throw IllegalArgumentException("Unknown RatingType: $ratingType")
                    }
                }.e(bundle) as d5.a1_2
            }

            // Checks that the type int equals 2. The int under e defaults to 5. A float of -1.0f,
            // stored or missing, selects the one-argument constructor.
            27 -> {
                d5.b1_2.e
                val matches = (bundle.getInt(d5.a1_2.a, -1) == 2)

                ui.n_2.d(matches)
                val int: Int = bundle.getInt(d5.b1_2.e, 5)
                val float2: Float = bundle.getFloat(d5.b1_2.f, -1.0f)
                return if (float2 == -1.0f) d5.b1_2(int) else d5.b1_2(int, float2)

            }

            // Checks that the type int equals 3. The value under f is read only when the boolean
            // under e is true. Otherwise the no-argument constructor is used.
            28 -> {
                d5.d1_2.e
                val matches =
                    (bundle.getInt(d5.a1_2.a, -1) == 3)
                ui.n_2.d(matches)
                return if (bundle.getBoolean(d5.d1_2.e, false)) d5.d1_2(
                    bundle.getBoolean(
                        d5.d1_2.f,
                        false
                    )
                ) else d5.d1_2()
            }

            else -> {
                // Builds groups and selected from the keys b and c through d5.j1_2.a, then reads
                // an int array under d. When that array is present it is used as stored, without
                // any check against the size of groups.
                d5.j1_2.a

                val groups = d5.j1_2.a(d5.i1_2.I, a2_2.w(bundle, d5.j1_2.b))
                val selected = d5.j1_2.a(d5.g1_2.m, a2_2.w(bundle, d5.j1_2.c))
                var intArray: IntArray? = bundle.getIntArray(d5.j1_2.d)
                // With no stored array, an identity sequence the size of groups.d is made. For
                // example, d = 3 gives [0, 1, 2], and d = 0 gives an empty array.
                if (intArray == null) {
                    val size = groups.d
                    val indices = IntArray(size)
                    var index = 0
                    while (index < size) {
                        indices[index] = index
                        index++

                    }
                    intArray = indices
                }

                return d5.h1_2(groups, selected, intArray)


            }
        }
    }
}
