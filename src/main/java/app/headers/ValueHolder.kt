/*
 * Holds one untyped value, and each group of methods casts it to the type that group needs. The
 * header methods expect a multi-valued string map, logging expects a LogLevel, and parser error
 * handling expects a ParserState. Listeners use a concurrent map, pooled events a deque, player
 * queries a TimelineWindow, style building a ShadowStyle, and the annotation visitor an ArrayList.
 * The constructor used decides which group works; calling a method whose cast does not fit the
 * stored value throws. Subclasses supply the hooks that these paths call back into, such as
 * parseRule, recoverFromMismatch, setAllValues and writeLog.
 */
@file:Suppress("UNCHECKED_CAST")

package app.headers

import adapters.AdapterRegistry
import adapters.Logger2
import adapters.LoggerTypeAdapter
import adapters.TypeAdapter
import adapters.TypeAdapterFactory
import android.content.res.TypedArray
import annotations.Annotated
import annotations.AnnotationList
import compiler.CodeGenerator
import effects.ShadowStyle
import errors.ErrorManager
import events.Listener
import events.OneShotListener
import io.ktor.util.CaseInsensitiveMap
import literals.ClassLiteralValue
import logging.LogLevel
import names.ClassId
import names.Identifier
import parser.EarlyExitException
import parser.FailedPredicateException
import parser.FollowSet
import parser.MismatchedTokenException
import parser.MismatchedTreeNodeException
import parser.NoViableAltException
import parser.ParserState
import parser.RecognitionException
import parser.Token
import parser.TokenStream
import playback.Player
import playback.Timeline
import playback.TimelineWindow
import queues.Event
import receivers.ReceiverValue
import types.CallableMember
import visitors.AnnotationArrayVisitor
import visitors.AnnotationVisitor
import java.util.ArrayDeque
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

abstract class ValueHolder : ValueSource, ReceiverValue, TypeAdapterFactory, Player, Annotated, AnnotationArrayVisitor {
    @JvmField
    var value: Any? = null

    constructor(value: Any?) {
        this.value = value
    }

    constructor(level: LogLevel) {
        value = level
    }

    constructor(annotations: AnnotationList) {
        value = annotations
    }

    constructor(type: CallableMember) {
        value = type
    }

    /**
     * Kinds 6, 8, 13, 14 and 15 create the event deque, timeline window, listener map, style and
     * string list. Any kind other than those and 3 creates an empty case-insensitive header map;
     * for example, kind 0 gives a header map.
     */
    constructor(kind: Int) {
        when (kind) {
            3 -> value = xb.g_2()
            6 -> value = ArrayDeque<Event>(20)
            8 -> value = TimelineWindow()
            13 -> value = ConcurrentHashMap<String, ConcurrentLinkedQueue<Listener>>()
            14 -> value = ShadowStyle()
            15 -> value = ArrayList<String>()
            else -> value = CaseInsensitiveMap<MutableList<String>>()
        }
    }

    /**
     * Leaves value null, and every cast below is to a non-null type, so each method that reads
     * value throws until value is assigned.
     */
    constructor()

    companion object {
        @JvmStatic
        fun getTokenErrorDisplay(t: Token): String {
            var s: String? = t.getText()
            if (s == null) {
                if (t.type == -1) {
                    s = "<EOF>"
                } else {
                    s = StringBuilder("<").append(t.type).append(">").toString()
                }
            }
            s = s.replace("\n".toRegex(), "\\\\n").replace("\r".toRegex(), "\\\\r").replace("\t".toRegex(), "\\\\t")
            return "'" + s + "'"
        }
    }

    /**
     * The returned set view cannot be added to or removed from.
     */
    override val entries: Set<Map.Entry<String, List<String>>>
        get() = Collections.unmodifiableSet((value as Map<String, List<String>>).entries)

    override fun names(): Set<String> {
        return (value as Map<String, List<String>>).keys
    }

    override fun getValues(name: String): List<String>? {
        return (value as Map<String, List<String>>).get(name)
    }

    open fun getFirstValue(name: String): String? {
        val list: List<String>? = getValues(name)
        return if (list != null) list.firstOrNull() else null
    }

    /**
     * onNewValue runs before the name is created, so for a new name the value hook fires before
     * onNewName.
     */
    open fun addValue(name: String, value: String) {
        onNewValue(value)
        getOrCreateValues(name).add(value)
    }

    /**
     * The list for the name is created first, then every value goes through onNewValue before any
     * is added. If a hook throws, nothing is appended, but the name may already exist with an
     * empty list.
     */
    override fun appendAll(name: String, values: Iterable<String>) {
        val dest: MutableList<String> = getOrCreateValues(name)
        for (value in values) {
            onNewValue(value)
        }
        dest.addAll(values)
    }

    /**
     * Copies every entry of another holder into this one, adding to any values already stored
     * under the same names.
     */
    open fun forEachValue(stringValues: MapHolder) {
        stringValues.forEachEntry { name, strings -> appendAll(name, strings) }
    }

    open fun containsName(name: String): Boolean {
        return (value as Map<String, List<String>>).containsKey(name)
    }

    open fun clear() {
        (value as MutableMap<String, MutableList<String>>).clear()
    }

    /**
     * Returns the live list, so values added to it are stored directly. onNewName runs once per
     * name, only when the list is first created.
     */
    open fun getOrCreateValues(name: String): MutableList<String> {
        val stringValues = value as MutableMap<String, MutableList<String>>

        var values: MutableList<String>? = stringValues.get(name)
        if (values == null) {
            values = ArrayList()
            onNewName(name)
            stringValues.put(name, values)
        }
        return values
    }

    open fun onNewName(name: String) {}

    open fun onNewValue(value: String) {}

    abstract val rule: String

    /**
     * The stored level acts as a threshold: a message is written when the threshold orders at or
     * below the message's level, so with a DEBUG threshold, DEBUG messages pass.
     */
    open fun logIfEnabled(level: LogLevel, msg: String) {
        if ((value as LogLevel) <= level) {
            writeLog(level, msg)
        }
    }

    open fun logDebug(msg: String) {
        logIfEnabled(LogLevel.DEBUG, msg)
    }

    override fun getAnnotations(): AnnotationList {
        return value as AnnotationList
    }

    override fun getType(): CallableMember {
        return value as CallableMember
    }

    /**
     * Only strings are collected; any other value is ignored.
     */
    override fun visit(o: Any?) {
        if (o is String) {
            (value as ArrayList<String>).add(o)
        }
    }

    override fun visitEnum(classId: ClassId, name: Identifier) {}

    override fun visitClassLiteral(literal: ClassLiteralValue) {}

    override fun visitAnnotation(classId: ClassId): AnnotationVisitor? {
        return null
    }

    override fun visitEnd() {
        // Hands every collected string to setAllValues in visit order.
        setAllValues((value as ArrayList<String>).toTypedArray())
    }

    override fun build(registry: AdapterRegistry): TypeAdapter {
        return LoggerTypeAdapter(value as Logger2, 2)
    }

    /**
     * Builds a message for each known exception type; any other type keeps the exception's own
     * message, which may be null. An expected type of -1 is shown as EOF, and any other type is
     * looked up in tokenNames by index. For example, input x with expected -1 gives "mismatched
     * input 'x' expecting EOF".
     */
    open fun getErrorMessage(e: RecognitionException, tokenNames: Array<String?>): String? {
        var msg: String? = e.message
        if (e is MismatchedTokenException) {
            val getDisplayName: String? = if (e.expecting == -1) "EOF" else tokenNames[e.expecting]
            msg = "mismatched input " + getTokenErrorDisplay(e.token) + " expecting " + getDisplayName
        } else if (e is MismatchedTreeNodeException) {
            val getDisplayName: String? = if (e.expecting == -1) "EOF" else tokenNames[e.expecting]
            msg = "mismatched tree node: " + e.node + " expecting " + getDisplayName
        } else if (e is NoViableAltException) {
            msg = "no viable alternative at input " + getTokenErrorDisplay(e.token)
        } else if (e is EarlyExitException) {
            msg = "required (...)+ loop did not match anything at input " + getTokenErrorDisplay(e.token)
        } else if (e is FailedPredicateException) {
            msg = "rule " + e.ruleName + " failed predicate: {" + e.predicateText + "}?"
        }
        return msg
    }

    /**
     * While errorRecovery is set, further errors are dropped, so one mismatch is reported once;
     * matchToken clears the flag after a successful match. This object must also be a
     * CodeGenerator. A token without an input stream is replaced by the token the adaptor gives
     * for the node at look-ahead -1.
     */
    open fun reportError(e: RecognitionException) {
        val state = value as ParserState
        if (state.errorRecovery) {
            return
        }
        state.syntaxErrors++
        state.errorRecovery = true
        val tokenNames = CodeGenerator.tokenNames
        val generator = this as CodeGenerator
        var token = e.token
        if (token.inputStream == null) {
            val input = generator.input
            token = input.adaptor.getToken(input.lookAhead(-1))
        }
        val msg = "org/stringtemplate/v4/compiler/CodeGenerator.g: node from " +
                (if (e.approximateLineInfo) "after " else "") + "line " + e.line + ":" + e.charPositionInLine +
                " " + generator.getErrorMessage(e, tokenNames)
        ErrorManager.compileTimeError(13, token, msg)
    }

    /**
     * The rule is parsed before the type check, and its result is returned only when the next
     * token has the wanted type. On success, the token is consumed and errorRecovery is cleared,
     * so later errors are reported again.
     */
    open fun matchToken(input: TokenStream, type: Int, follow: FollowSet): Any? {
        val matched: Any? = parseRule(input)
        val lookahead = input.lookAhead(1)
        val state = value as ParserState
        if (lookahead != type) {
            // recovery is expected to throw; it never returns normally here
            recoverFromMismatch(type, input)
            // Reached only if recoverFromMismatch returns instead of throwing.
            throw NullPointerException()
        }
        input.consume()
        state.errorRecovery = false
        return matched
    }

    /**
     * Doubles the stack when the next slot is past its end. For example, with size 4 and pointer
     * 3, the next slot is 4, so an 8-slot copy is made and the set lands at index 4.
     */
    open fun pushFollowSet(set: FollowSet) {
        val state = value as ParserState
        val next = state.followingStackPointer + 1
        val stack = state.following
        if (next >= stack.size) {
            val grown = arrayOfNulls<FollowSet>(stack.size * 2)
            System.arraycopy(stack, 0, grown, 0, stack.size)
            state.following = grown
        }
        state.following[++state.followingStackPointer] = set
    }

    /**
     * If the error is at the same index as the last one, one token is consumed first, so repeated
     * errors still move forward. All follow sets on the stack are then ORed into one bit set, and
     * tokens are skipped until the next one is in that set or is EOF (-1).
     */
    open fun recover(input: TokenStream) {
        val state = value as ParserState
        if (state.lastErrorIndex == input.index()) {
            input.consume()
        }
        state.lastErrorIndex = input.index()
        var top = state.followingStackPointer
        // union of all follow sets on the stack
        var bits = LongArray(1)
        while (top >= 0) {
            val follow = state.following[top]
            if (follow != null) {
                val words = follow.bits
                // Widens the union to the larger word count; the existing words are copied
                // unchanged.
                if (words.size > bits.size) {
                    val length = words.size
                    val grown = LongArray(length)
                    System.arraycopy(bits, 0, grown, 0, Math.min(length, bits.size))
                    bits = grown
                }
                for (i in Math.min(bits.size, follow.bits.size) - 1 downTo 0) {
                    bits[i] = bits[i] or follow.bits[i]
                }
            }
            top--
        }
        // skip tokens until one of the recovery set shows up
        var ttype = input.lookAhead(1)
        while (ttype != -1) {
            if (ttype >= 0) {
                // Type t lives in word t shr 6 at bit t and 63; for example, type 70 is bit 6 of
                // word 1. Other negative types are consumed without a check.
                val word = ttype shr 6
                if (word < bits.size && ((1L shl (ttype and 0x3f)) and bits[word]) != 0L) {
                    return
                }
            }
            input.consume()
            ttype = input.lookAhead(1)
        }
    }

    /**
     * Removes only the first match, which is either the listener itself or a one-shot wrapper
     * around it. Removing through the iterator works while other threads add to the queue.
     */
    open fun removeListener(key: String, listener: Listener) {
        val listeners: ConcurrentLinkedQueue<Listener>? =
            (value as ConcurrentHashMap<String, ConcurrentLinkedQueue<Listener>>).get(key)
        if (listeners != null) {
            val it: MutableIterator<Listener> = listeners.iterator()
            while (it.hasNext()) {
                val lis: Listener = it.next()
                if (listener == lis || (lis is OneShotListener && listener == lis.listener)) {
                    it.remove()
                    break
                }
            }
        }
    }

    /**
     * putIfAbsent means that when two threads register the first listener for one key, both end up
     * in the same queue and neither listener is lost.
     */
    open fun addListener(key: String, listener: Listener) {
        val listenerMap = value as ConcurrentHashMap<String, ConcurrentLinkedQueue<Listener>>
        var listeners: ConcurrentLinkedQueue<Listener>? = listenerMap.get(key)
        if (listeners == null) {
            listeners = ConcurrentLinkedQueue()
            val existing = listenerMap.putIfAbsent(key, listeners)
            if (existing != null) {
                listeners = existing
            }
        }
        listeners.add(listener)
    }

    open fun addOneShotListener(key: String, listener: Listener) {
        // The wrapper keeps this holder, the key and the inner listener, which is what
        // removeListener matches against.
        addListener(key, OneShotListener(this, key, listener))
    }

    /**
     * The queue's iterator does not fail on concurrent change, so listeners added or removed
     * during an emit may or may not be called.
     */
    open fun emit(key: String, vararg args: Any?) {
        val listeners: ConcurrentLinkedQueue<Listener>? =
            (value as ConcurrentHashMap<String, ConcurrentLinkedQueue<Listener>>).get(key)
        if (listeners != null) {
            for (listener in listeners) {
                listener.call(*args)
            }
        }
    }

    open fun pushRecentEvent(event: Event) {
        val parsedEvents = value as ArrayDeque<Event>
        // keeps at most 20 pooled events
        if (parsedEvents.size < 20) {
            parsedEvents.offer(event)
        }
    }

    open fun isCommandAvailable(command: Int): Boolean {
        return getAvailableCommands().flagSet.flags.get(command)
    }

    /**
     * An empty timeline gives false without a lookup; otherwise the stored window is filled for
     * the current item and read.
     */
    open fun isCurrentMediaItemLive(): Boolean {
        val timeline: Timeline = getCurrentTimeline()
        return !timeline.isEmpty() &&
                timeline.getWindow(getCurrentMediaItemIndex(), value as TimelineWindow, 0L).isLive()
    }

    open fun isCurrentMediaItemDynamic(): Boolean {
        val timeline: Timeline = getCurrentTimeline()
        return !timeline.isEmpty() &&
                timeline.getWindow(getCurrentMediaItemIndex(), value as TimelineWindow, 0L).isDynamic
    }

    open fun isPlaying(): Boolean {
        // All three conditions must hold at once.
        return getPlaybackState() == 3 && getPlayWhenReady() && getPlaybackSuppressionReason() == 0
    }

    /**
     * Fills the four gradient stops. For a shape other than 1, the highlight band sits in the
     * middle: with intensity 0 and dropoff 0.5, the positions are 0.25, 0.4995, 0.5005 and 0.75,
     * and the 0.001 keeps the two middle stops apart. For shape 1, the highlight starts at 0:
     * intensity 0.2 and dropoff 0.5 give 0, 0.2, 0.7 and 1.
     */
    open fun buildStyle(): ShadowStyle {
        val style = value as ShadowStyle
        val shape = style.shape
        val colors = style.colors
        if (shape != 1) {
            colors[0] = style.baseColor
            colors[1] = style.highlightColor
            colors[2] = style.highlightColor
            colors[3] = style.baseColor
        } else {
            colors[0] = style.highlightColor
            colors[1] = style.highlightColor
            colors[2] = style.baseColor
            colors[3] = style.baseColor
        }
        val positions = style.positions
        if (shape != 1) {
            positions[0] = Math.max((1.0f - style.intensity - style.dropoff) / 2.0f, 0.0f)
            positions[1] = Math.max((1.0f - style.intensity - 0.001f) / 2.0f, 0.0f)
            positions[2] = Math.min((style.intensity + 1.0f + 0.001f) / 2.0f, 1.0f)
            positions[3] = Math.min((style.intensity + 1.0f + style.dropoff) / 2.0f, 1.0f)
            return style
        }
        positions[0] = 0.0f
        positions[1] = Math.min(style.intensity, 1.0f)
        positions[2] = Math.min(style.intensity + style.dropoff, 1.0f)
        positions[3] = 1.0f
        return style
    }

    /**
     * Only attributes that are present are read, so the others keep their current values. A
     * negative duration, delay, size, ratio, dropoff or intensity throws, and any attributes read
     * before it stay applied. Returns self() so calls can be chained.
     */
    open fun readAttributes(array: TypedArray): ValueHolder {
        val style = value as ShadowStyle
        if (array.hasValue(3)) {
            style.clipToChildren = array.getBoolean(3, style.clipToChildren)
        }
        if (array.hasValue(0)) {
            style.autoStart = array.getBoolean(0, style.autoStart)
        }
        if (array.hasValue(1)) {
            // The alpha is clamped to 0..1 and replaces only the top byte; for example, 0.3 gives
            // (0.3*255).toInt() = 76, and the colour's RGB bits are kept.
            val fillAlpha = array.getFloat(1, 0.3f).coerceIn(0f, 1f)
            style.baseColor = (((fillAlpha * 255).toInt() shl 24) or (0xFFFFFF and style.baseColor))
        }
        if (array.hasValue(11)) {
            val borderAlpha = array.getFloat(11, 1f).coerceIn(0f, 1f)
            style.highlightColor = (((borderAlpha * 255).toInt() shl 24) or (0xFFFFFF and style.highlightColor))
        }
        if (array.hasValue(7)) {
            val duration = array.getInt(7, style.animationDuration.toInt()).toLong()
            if (duration < 0) {
                throw IllegalArgumentException("Given a negative duration: $duration")
            }
            style.animationDuration = duration
        }
        if (array.hasValue(14)) {
            style.repeatCount = array.getInt(14, style.repeatCount)
        }
        if (array.hasValue(15)) {
            val repeatDelay = array.getInt(15, style.repeatDelay.toInt()).toLong()
            if (repeatDelay < 0) {
                throw IllegalArgumentException("Given a negative repeat delay: $repeatDelay")
            }
            style.repeatDelay = repeatDelay
        }
        if (array.hasValue(16)) {
            style.repeatMode = array.getInt(16, style.repeatMode)
        }
        if (array.hasValue(5)) {
            // Any direction outside 1 to 3 becomes 0.
            style.direction = when (array.getInt(5, style.direction)) {
                1 -> 1
                2 -> 2
                3 -> 3
                else -> 0
            }
        }
        if (array.hasValue(17)) {
            // Any shape other than 1 becomes 0.
            style.shape = when (array.getInt(17, style.shape)) {
                1 -> 1
                else -> 0
            }
        }
        if (array.hasValue(6)) {
            val dropoff = array.getFloat(6, style.dropoff)
            if (dropoff < 0.0f) {
                throw IllegalArgumentException("Given invalid dropoff value: $dropoff")
            }
            style.dropoff = dropoff
        }
        if (array.hasValue(9)) {
            val fixedWidth = array.getDimensionPixelSize(9, style.fixedWidth)
            if (fixedWidth < 0) {
                throw IllegalArgumentException("Given invalid width: $fixedWidth")
            }
            style.fixedWidth = fixedWidth
        }
        if (array.hasValue(8)) {
            val fixedHeight = array.getDimensionPixelSize(8, style.fixedHeight)
            if (fixedHeight < 0) {
                throw IllegalArgumentException("Given invalid height: $fixedHeight")
            }
            style.fixedHeight = fixedHeight
        }
        if (array.hasValue(13)) {
            val intensity = array.getFloat(13, style.intensity)
            if (intensity < 0.0f) {
                throw IllegalArgumentException("Given invalid intensity value: $intensity")
            }
            style.intensity = intensity
        }
        if (array.hasValue(19)) {
            val ratio = array.getFloat(19, style.widthRatio)
            if (ratio < 0.0f) {
                throw IllegalArgumentException("Given invalid width ratio: $ratio")
            }
            style.widthRatio = ratio
        }
        if (array.hasValue(10)) {
            val ratio = array.getFloat(10, style.heightRatio)
            if (ratio < 0.0f) {
                throw IllegalArgumentException("Given invalid height ratio: $ratio")
            }
            style.heightRatio = ratio
        }
        if (array.hasValue(18)) {
            // Tilt is stored without a range check.
            style.tilt = array.getFloat(18, style.tilt)
        }
        return self()
    }

    abstract fun self(): ValueHolder

    /**
     * Called by matchToken before it looks at the next token.
     */
    abstract fun parseRule(input: TokenStream): Any?

    abstract fun recoverFromMismatch(ttype: Int, input: TokenStream): Any?

    abstract fun setAllValues(values: Array<String>)

    abstract fun onMessage(message: com.google.firebase.messaging.x_2)

    /**
     * Called only from logIfEnabled, after the threshold check.
     */
    abstract fun writeLog(level: LogLevel, msg: String)
}
