/*
 * Holds two untyped slots, target and delegate, which each method casts to its own types, so one
 * instance serves the single use chosen at construction: menu-mode forwarding, name lookup in
 * string and qualified-name tables, lazy span building, preference expansion, caption track setup,
 * card insets or class lookup. Calling a method meant for another use fails with
 * ClassCastException at its first cast. Only f replaces a slot afterwards, creating delegate when
 * it is null.
 */
package app.media

import A4.n_2

import V.K_2
import V.W_2
import V.b0_2

import Xa.P_2

import Z2.w_2

import android.graphics.Rect
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.view.MenuItem
import android.view.ViewGroup

import androidx.preference.Preference
import androidx.preference.PreferenceGroup

import com.google.android.exoplayer2.Format

import app.mpeg.D_2

import j.A_2

import java.util.LinkedList
import java.util.WeakHashMap

import m0.r_2
import m0.s
import m0.u_2

import t3.F_2
import t3.z_2

import tc.L_2
import tc.M_2
import tc.N_2

import wb.o_2
import androidx.appcompat.view.menu.MenuBuilder

class CompositeDelegate(@JvmField var target: Any?, @JvmField var delegate: Any?) : n.a_2,
    m0.k, Lc.e_2, z0.g_2, vc.g_2 {
    companion object {
        @JvmStatic
        fun create(
            impressionType: r6.d_2,
            impressionOwner: r6.g_2
        ): CompositeDelegate {
            // DEFINED_BY_JAVASCRIPT is rejected unless the owner is JavaScript; the impression type
            // becomes the target and the owner becomes the delegate.
            if (impressionType == r6.d_2.DEFINED_BY_JAVASCRIPT && impressionOwner != r6.g_2.JAVASCRIPT) {
                throw IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript")
            }
            return CompositeDelegate(impressionType, impressionOwner)
        }
    }

    /**
     * The Boolean is never read; it separates this overload from the primary (target, delegate)
     * one while taking the arguments in the opposite order.
     */
    constructor(delegate: Any?, target: Any?, reversed: Boolean) : this(target, delegate)

    /**
     * The null array is sized to the formats list, and createCaptionTracks fills slot i from
     * format i.
     */
    constructor(formats: List<*>) : this(arrayOfNulls<w_2>(formats.size), formats)

    constructor() : this(null, null)

    override fun a(mode: n.b_2, menu: MenuBuilder): Boolean {
        val view: ViewGroup = (target as A_2).A
        val viewMap: WeakHashMap<*, *> = W_2.a
        K_2.c(view)
        return (delegate as n.a_2).a(mode, menu)
    }

    override fun b(mode: n.b_2, menu: MenuBuilder): Boolean {
        return (delegate as n.a_2).b(mode, menu)
    }

    /**
     * With no package parts the result is only the class part formed with '.'; otherwise it is the
     * package part formed with '/', then a '/', then the class part.
     */
    override fun c(i: Int): String {
        val nameParts: o_2 = buildNameParts(i)
        val parent: List<*> = nameParts.a as List<*>
        val simpleName: String = xb.j_2.m0(nameParts.b as Iterable<*>, ".", null, null, null, 62)
        return if (parent.isEmpty()) simpleName else xb.j_2.m0(parent, "/", null, null, null, 62) + '/'.toString() + simpleName
    }

    override fun d(): Any? {
        return delegate as u_2?
    }

    override fun e(mode: n.b_2, item: MenuItem): Boolean {
        return (delegate as n.a_2).e(mode, item)
    }

    /**
     * The 4 flag in metrics.c returns true without a span: c = 5 skips, while c = 3 adds one. The
     * first spanning call wraps text, reusing it when it is already Spannable; later calls span
     * that same wrapper, which d() returns.
     */
    override fun f(
        text: CharSequence,
        start: Int,
        end: Int,
        metrics: r_2
    ): Boolean {
        if (metrics.c and 4 > 0) {
            return true
        }
        if (delegate as u_2? == null) {
            delegate =
                u_2(if (text is Spannable) text else SpannableString(text))
        }
        val span = s(metrics)
        (delegate as u_2).setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return true
    }

    /**
     * The delegate hears of the end first. The target then drops any pending x callback, stops the
     * previous y animator before storing a new one, and passes u to n before clearing it.
     */
    override fun g(mode: n.b_2) {
        (delegate as n.a_2).g(mode)
        val appCompatDelegate: A_2 = target as A_2
        if (appCompatDelegate.w != null) {
            appCompatDelegate.l.getDecorView().removeCallbacks(appCompatDelegate.x)
        }
        if (appCompatDelegate.v != null) {
            val previousAnimator: b0_2? = appCompatDelegate.y
            previousAnimator?.b()
            val animate: b0_2 = W_2.a(appCompatDelegate.v)
            animate.a(0f)
            appCompatDelegate.y = animate
            animate.d(j.s(this, 2))
        }
        (appCompatDelegate.n as j.l_2).onSupportActionModeFinished(appCompatDelegate.u)
        appCompatDelegate.u = null
        val view: ViewGroup = appCompatDelegate.A
        val viewMap: WeakHashMap<*, *> = W_2.a
        K_2.c(view)
        appCompatDelegate.K()
    }

    override fun getString(i: Int): String {
        return (delegate as N_2).b.get(i) as String
    }

    /**
     * Removing the runnable before posting it again leaves only one queued run however often this
     * is called; the result is always true.
     */
    override fun h(preference: Preference): Boolean {
        (delegate as PreferenceGroup).R = Int.MAX_VALUE
        val adapter: z0.o_2 = target as z0.o_2
        val handler: Handler = adapter.e
        val callback: Runnable = adapter.f
        handler.removeCallbacks(callback)
        handler.post(callback)
        return true
    }

    override fun i(i: Int): Boolean {
        return buildNameParts(i).c as Boolean
    }

    /**
     * Needs the formats constructor, as target and delegate are read at the same index. Each
     * format's output gets a mime check passed only by cea-608 or cea-708, the format's id or,
     * when that is null, idGenerator.e, and a copied Format before being stored at that index.
     */
    fun createCaptionTracks(
        extractor: z_2,
        idGenerator: D_2
    ) {
        for (i in 0 until (target as Array<w_2?>).size) {
            idGenerator.a()
            idGenerator.b()
            val textOutput: F_2 =
                extractor.n(idGenerator.d, 3) as F_2
            val format: Format = (delegate as List<*>)[i] as Format
            val sampleMimeType: String? = format.l
            var mimeTypeValid: Boolean = "application/cea-608" == sampleMimeType
            if (!mimeTypeValid) {
                mimeTypeValid = "application/cea-708" == sampleMimeType
            }
            val mimeType = if (sampleMimeType == null) "null" else sampleMimeType.toString()
            I3.a_2.e("Invalid closed caption mime type provided: $mimeType", mimeTypeValid)
            var stringId: String? = format.a
            if (stringId == null) {
                idGenerator.b()
                stringId = idGenerator.e
            }
            val formatBuilder: T2.z_2 = T2.z_2()
            formatBuilder.a = stringId
            formatBuilder.k = sampleMimeType
            formatBuilder.d = format.d
            formatBuilder.c = format.c
            formatBuilder.C = format.D
            formatBuilder.m = format.n
            val captionFormat: Format = Format(formatBuilder)
            textOutput.d(captionFormat)
            (target as Array<w_2?>)[i] = textOutput
        }
    }

    /**
     * Raw insets are kept in d; each side plus the padding in c is passed on, so left 4 with
     * padding left 8 gives 12.
     */
    fun setInsets(left: Int, top: Int, right: Int, bottom: Int) {
        val cardView = target as w.a_2
        cardView.d.set(left, top, right, bottom)
        val padding: Rect = cardView.c
        w.a_2.a(
            cardView, left + padding.left, top + padding.top, right + padding.right, bottom + padding.bottom
        )
    }

    /**
     * Follows each entry's c link until -1, prepending names so the lists run outermost first: 5
     * (ordinal 0, Entry, c=3), 3 (ordinal 0, Map, c=1) and 1 (ordinal 1, util, c=-1) yield [util]
     * and [Map, Entry]. Ordinal 2 also sets the local flag, and ordinals above 2 throw.
     */
    fun buildNameParts(index: Int): o_2 {
        val packageNames: LinkedList<String> =
            LinkedList()
        val classNames: LinkedList<String> =
            LinkedList()
        var isLocal = false
        var nameIndex: Int = index
        while (nameIndex != -1) {
            val qualifiedName: L_2 =
                (target as M_2).b.get(nameIndex) as L_2
            val shortNameIndex: Int = qualifiedName.d
            val shortName: String = (delegate as N_2).b.get(shortNameIndex) as String
            when (qualifiedName.e.ordinal) {
                0 -> {
                    classNames.addFirst(shortName)
                }
                1 -> {
                    packageNames.addFirst(shortName)
                }
                2 -> {
                    classNames.addFirst(shortName)
                    isLocal = true
                }
                else -> throw n_2(20)
            }
            nameIndex = qualifiedName.c
        }
        return o_2(packageNames, classNames, isLocal)
    }

    /**
     * Returns null when the lookup under the fixed vc.f_2.g version finds nothing; otherwise the
     * owner in target builds the result.
     */
    override fun t(classId: yc.b_2): Lc.d_2? {
        val owner: rc.e_2 = target as rc.e_2
        val version: vc.f_2 = vc.f_2.g
        val classFinder: P_2 = delegate as P_2
        val kotlinClass: fc.b_2? = uf.a_2.V(classFinder, classId, version)
        if (kotlinClass == null) {
            return null
        }
        gc.c_2.a(kotlinClass.a).equals(classId)
        return owner.g(kotlinClass)
    }
}
