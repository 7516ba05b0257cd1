package app.util3

import app.account.AuthViewModel
import android.animation.TimeInterpolator
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator
import androidx.annotation.AttrRes
import androidx.datastore.preferences.protobuf.ByteString
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import annotations.Annotations
import annotations.AnnotationsEmpty
import annotations.AnnotationsImpl
import annotations.ParamPair
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import binary.DeserializedSource
import builtins.BuiltIns
import builtins.HomeItemList
import builtins.StandardNames
import app.network.call.ResponseBodyReader
import com.bumptech.glide.c_2
import app.view.ViewCompat2
import constants.IntValue
import constants.StringValue
import context.GlobalContext
import continuations.BaseContinuation
import app.coroutines.ContinuationImpl
import app.di.Continuation2
import app.di.EmptyCoroutineContext2
import kotlin.coroutines.Continuation
import de.oblefen.net.R
import de.oblefen.net.data.model.DepotInstrument
import de.oblefen.net.data.model.Instrument
import de.oblefen.net.data.model.NewsInfo
import de.oblefen.net.depots.DepotEditFragment
import de.oblefen.net.depots.DepotOrderType
import de.oblefen.net.depots.DepotSearchContainerFragment
import de.oblefen.net.depots.DepotSellFragment
import de.oblefen.net.depots.OptionsBottomSheetFragment2
import de.oblefen.net.depots.PasswordCreateBottomSheetFragment
import declarations.ClassDescriptor
import declarations.Classifier
import definitions.InstanceDefinition
import delegate.ResponseBodyWrapper
import app.layout.ElementDescriptor
import instrument.detail.MainDetailInstrumentFragment
import elevation.ElevationOverlay
import encoding.CompositeEncoder
import encoding.Encoder
import metadata.loader.LazyInitializerFunction
import functions.ClassKindA
import functions.ClassKindB
import functions.FunctionKindExtractor
import functions.FunctionTypeKind
import generated.SerialDescriptor
import graphics.PathParser
import androidx.work.request.WorkHelpers
import org.koin.core.instance.SingleInstanceFactory
import app.actions.InstrumentService
import app.actions.openOrder
import app.actions.InstrumentTabs
import app.actions.UrlOpener
import intrinsics.CreatedContinuation
import intrinsics.RestrictedContinuation
import intrinsics.RestrictedCreatedContinuation
import intrinsics.SuspendLambdaWithContext
import io.ktor.utils.io.ByteReadChannel
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lists.IntList
import app.adapter2.MultiAdapter
import account.deletion.BiometricDialog
import account.deletion.LoginOptionsBottomSheet
import app.flow.BaseMainActivity
import metadata.MetadataVersion
import metadata.NameResolver
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.module.Module
import names.ClassId
import names.Identifier
import app.navigation.NavTarget
import overview.OverviewBaseFragment
import reflect.ClassIdFactory
import registry.ScopeRegistry
import app.solremex.DescriptorUtils
import scope.aggregate.CompositeMemberScope
import scopes.EmptyMemberScope
import scopes.MemberScope
import app.serialization2.SerializationException
import serialization.SerializationStrategy
import app.providers.ServiceFactory
import shape.ChipChangeHandlerImpl
import shape.MaterialShapeDrawable
import shape.MaterialShapeDrawableLoader
import shape.MaterialShapeDrawableState
import shape.drawableState
import shape.invalidate
import shape.setCornerRadius
import shared.SharedInstance
import sqlite.SqliteProgram
import tasks.BaseTask
import themes.ThemeAttributes
import types.CallableMember
import types.FunctionDescriptor
import types.SimpleTypes
import types.ValueParameter
import utils.SmartList
import utils.addIfNotNull
import work.GenerationalId
import work.WorkSpec

/**
 * Abstract encoder that is both the value encoder and the composite encoder for its own
 * structures. Every typed encode goes through encodeValue, and every element encode calls
 * beginElement first, so subclasses only need those two hooks plus produceValue; kind is read only
 * by toString.
 */
abstract class BaseEncoder(val kind: Int) : Encoder, CompositeEncoder {

    /**
     * The argument is ignored; kind is fixed at 3, which makes toString return "<function0>".
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(asFunction: Boolean) : this(3)

    companion object {

        fun updateBackgroundRadius(view: ViewGroup, radius: Float) {
            // Only a MaterialShapeDrawable background gets the new radius; a null background or
            // any other drawable is left as it is.
            val background: Drawable? = view.background

            if (background is MaterialShapeDrawable) {
                background.setCornerRadius(radius)
            }
        }

        fun updateOffsetFromParents(view: View, materialShapeDrawable: MaterialShapeDrawable) {
            // Without an enabled shadow the parent offset does not matter, so the method returns
            // before walking the view tree.
            val shadow: ElevationOverlay? = materialShapeDrawable.drawableState.shadow
            if (shadow == null || !shadow.enabled) {
                return
            }
            var offset = 0.0f
            // The walk starts at the direct parent and stops at the first ancestor that is not a
            // View, such as the view root, so only real views add elevation; parents at 4f and 2f
            // give an offset of 6f.
            var currentView: ViewParent? = view.parent

            // Sum up the elevation of all parent views.
            while (currentView is View) {
                val parentView: View = currentView as View

                offset += ViewCompat2.getElevation(parentView)
                currentView = currentView.parent
            }
            val materialShapeDrawableState: MaterialShapeDrawableState =
                materialShapeDrawable.drawableState

            // The state is written and the drawable invalidated only when the sum has changed, so
            // calling this again after an unchanged layout does not trigger a redraw.
            if (materialShapeDrawableState.parentOffset != offset) {
                materialShapeDrawableState.parentOffset = offset
                materialShapeDrawable.invalidate()
            }
        }

        fun updateBackgroundOffset(view: ViewGroup) {
            // Same type filter as updateBackgroundRadius: a background that is not a
            // MaterialShapeDrawable is skipped without error.
            val background: Drawable? = view.background
            if (background is MaterialShapeDrawable) {
                updateOffsetFromParents(view, background)
            }
        }

        /**
         * Show the bottom sheet fragment for searching instruments.
         *
         * @param activity The activity.
         * @param showInvestmentFragmentOnly Whether only the investment portfolio fragment is shown.
         */
        fun showDepotSearchSheet(
            activity: FragmentActivity,
            showInvestmentFragmentOnly: Boolean
        ) {
            // A new sheet instance is created on every call; the flag travels in its arguments
            // bundle so it survives fragment recreation.
            val bottomSheetFragment = DepotSearchContainerFragment()

            val bundle = Bundle()
            bundle.putBoolean(
                "investmentPortfolioFragmentOnly",
                showInvestmentFragmentOnly
            )

            bottomSheetFragment.arguments = bundle
            // The tag is the one the fragment manager will list this sheet under.
            bottomSheetFragment.show(
                activity.supportFragmentManager,
                "DepotSearchBottomSheetFragment"
            )
        }

        fun FragmentActivity.showInstrumentOrderSheet(
            instrumentUtil: InstrumentService,
            instrument: Instrument
        ) {
            // When logged in, the order is opened from a coroutine on the IO dispatcher and the
            // function returns at once, without waiting for openOrder.
            if (getDepotViewModel().isLoggedIn) {
                CoroutineScope(Dispatchers.IO).launch {
                    instrumentUtil.openOrder(this@showInstrumentOrderSheet, instrument)
                }
                return
            }
            // The sheet's callback calls this same function again, so after a login the logged-in
            // check is repeated; if it now passes the order opens, otherwise the login sheet is
            // shown once more.
            val loginBottomSheet =
                LoginOptionsBottomSheet { showInstrumentOrderSheet(instrumentUtil, instrument) }
            loginBottomSheet.show(supportFragmentManager, "LoginAdvantagesBottomSheetFragment")
        }

        fun FragmentActivity.showLoginSheet(factory: () -> Unit) {
            // The callback is handed to the dialog unchanged; whether and when it runs is decided
            // by BiometricDialog.
            val bottomSheetFragment = BiometricDialog(factory)
            bottomSheetFragment.show(
                supportFragmentManager,
                "LoginBottomSheetFragment"
            )
        }

        /** Shows the registration sheet; [callback] is handed on to it and may be null. */
        @JvmStatic
        fun openRegistration(activity: FragmentActivity, callback: (() -> Unit)?) {
            // The sheet is shown under a fixed tag on the activity's fragment manager; a null
            // callback is passed through as is.
            PasswordCreateBottomSheetFragment(callback)
                .show(activity.supportFragmentManager, "PasswordCreateBottomSheetFragment")
        }

        fun bindArgs(program2: SqliteProgram, bindArgs: Array<Any?>?) {
            // A null argument array binds nothing and leaves the program's parameters as they are.
            if (bindArgs == null) return
            for ((index, arg) in bindArgs.withIndex()) {
                // SQLite parameter positions start at 1, so array element 0 binds to position 1.
                val index = index + 1
                // Floats are widened to double, Int, Short and Byte to long, and Boolean to 1 or
                // 0; for example [null, "a", true] gives bindNull(1), bindString(2, "a"),
                // bindLong(3, 1). Any other type, such as a List, throws with the 1-based position
                // in the message.
                when (arg) {
                    null -> program2.bindNull(index)
                    is ByteArray -> program2.bindBlob(index, arg)
                    is Float -> program2.bindDouble(index, arg.toDouble())
                    is Double -> program2.bindDouble(index, arg)
                    is Long -> program2.bindLong(index, arg)
                    is Int -> program2.bindLong(index, arg.toLong())
                    is Short -> program2.bindLong(index, arg.toLong())
                    is Byte -> program2.bindLong(index, arg.toLong())
                    is String -> program2.bindString(index, arg)
                    is Boolean -> program2.bindLong(index, if (arg) 1L else 0L)
                    else ->
                        throw IllegalArgumentException(
                            "Cannot bind $arg at index $index" +
                                    " Supported types: Null, ByteArray, Float, Double, Long," +
                                    " Int, Short, Byte, String"
                        )
                }
            }
        }

        fun FragmentActivity.showErrorSnackbar() {
            // Despite the name, this shows the result of WorkHelpers.makeToast with the
            // wrong-credentials string from the activity's resources.
            val errorMessage = resources.getString(R.string.wrong_credentials)
            WorkHelpers.makeToast(this, 0, errorMessage).show()
        }

        fun checkStartEndIndex(startIndex: Int, endIndex: Int, size: Int) {
            // Bounds are checked before order, so start 2, end 5, size 4 throws
            // IndexOutOfBoundsException, while start 3, end 2, size 4 passes the bounds check and
            // throws IllegalArgumentException; equal start and end is an accepted empty range.
            if (startIndex < 0 || endIndex > size) {
                throw IndexOutOfBoundsException("startIndex: $startIndex, endIndex: $endIndex, size: $size")
            }
            if (startIndex > endIndex) {
                throw IllegalArgumentException("startIndex: $startIndex > endIndex: $endIndex")
            }
        }

        fun FragmentActivity.showDepotEditSheet(
            depotTypeList: List<Int>?,
            depotsQuery: String?,
            instrument: DepotInstrument?
        ) {
            val sheet = OptionsBottomSheetFragment2()
            // The request key names this sheet's result for listeners, and the depot id is always
            // set to 0 here.
            sheet.requestKey = "DepotEditFragment"
            // The options arrive as string ids; the sheet shows (and hands back) their texts.
            sheet.options = depotTypeList.orEmpty().map { getString(it) }
            sheet.subtitle = depotsQuery
            sheet.instrument = instrument
            sheet.depotId = 0
            sheet.show(
                supportFragmentManager,
                "OptionsBottomSheetFragment"
            )
        }

        fun checkNotNullResult(result: Any?) {
            // Only null is rejected; any other value, including an empty string or zero, passes.
            if (result == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        // Returning Nothing lets callers write "if (activity !is BaseMainActivity)
        // throwActivityTypeError()" and have activity smart-cast to BaseMainActivity afterwards.
        fun throwActivityTypeError(): Nothing =
            throw UnsupportedOperationException(
                "Activity is not type of ${BaseMainActivity::class.simpleName}"
            )

        fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
            // Same rules as checkStartEndIndex: bounds first, then order; from 3, to 3, size 3
            // passes as an empty range at the end.
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        fun ResponseBodyReader.createResponseWrapper(content: ByteReadChannel): ResponseBodyWrapper {
            // The headers come from the reader's response, and the lambda hands back the same
            // content channel each time it is called.
            val headers = response.a()
            return ResponseBodyWrapper(client, { content }, this, headers)
        }

        fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
            // Identity comes first, so two nulls or the same object give 0; otherwise null sorts
            // before any value, e.g. (null, 5) gives -1 and (5, null) gives 1.
            if (a === b) return 0
            if (a == null) return -1
            if (b == null) return 1
            // The values are compared through an unchecked cast, so two values of unrelated
            // comparable types can fail with ClassCastException inside compareTo.
            @Suppress("UNCHECKED_CAST")
            return (a as Comparable<Any>).compareTo(b)
        }

        fun Function2<Any?, Continuation2<Any?>, Any?>.invokeWithContinuation(
            receiver: Any?,
            completion: Continuation2<Any?>
        ): Any? {
            val context = completion.context
            // The identity check against EmptyCoroutineContext2 picks the wrapper: a completion
            // without context gets a RestrictedContinuation, any other gets a
            // SuspendLambdaWithContext carrying that context, and the function is invoked with the
            // wrapper in place of the raw completion.
            val wrapped: BaseContinuation = if ((context as Any?) === EmptyCoroutineContext2) {
                RestrictedContinuation(completion)
            } else {
                SuspendLambdaWithContext(completion, context)
            }
            return invoke(receiver, wrapped)
        }

        fun CallableMember.getContextParameterCount(): Int {
            // A function type without the context-parameters annotation has no context parameters,
            // so the count is 0.
            val annotation =
                annotations.findAnnotation(HomeItemList.contextFunctionTypeParams) ?: return 0
            val count = annotation.allValueArguments.getValue(StandardNames.count)
            // The count argument must be an IntValue whose value is a Number; any other argument
            // type fails the cast with ClassCastException.
            return ((count as IntValue).value as Number).toInt()
        }

        @JvmStatic
        fun combineScopes(debugName: String, scopes: Iterable<MemberScope>): MemberScope {
            val scopeList = SmartList<MemberScope>()
            for (scope in scopes) {
                // Empty scopes are dropped, and a composite's inner scopes are added one by one,
                // flattening one level so composites are not nested inside a new composite.
                if (scope === EmptyMemberScope.INSTANCE) continue
                if (scope is CompositeMemberScope) {
                    scopeList.addAll(scope.scopes.asList())
                } else {
                    scopeList.add(scope)
                }
            }
            // Zero scopes left gives the shared empty scope, one gives that scope unwrapped, and
            // two or more are wrapped; e.g. [empty, A, composite(B, C)] becomes a composite of A,
            // B and C.
            return when (scopeList.size) {
                0 -> EmptyMemberScope.INSTANCE
                1 -> scopeList[0]
                else -> CompositeMemberScope(debugName, scopeList.toTypedArray())
            }
        }

        fun createParserForType(type: Int): BaseTask {
            // 0 and every unknown type give a MaterialShapeDrawableLoader; only 1 gives a
            // ChipChangeHandlerImpl.
            return when (type) {
                0 -> MaterialShapeDrawableLoader()
                1 -> ChipChangeHandlerImpl()
                else -> MaterialShapeDrawableLoader()
            }
        }

        fun Function2<Any?, Continuation2<Any?>, Any?>.createCoroutine(
            receiver: Continuation2<Any?>,
            completion: Continuation2<Any?>
        ): Continuation2<Any?> {
            // A function that is already a BaseContinuation builds the coroutine through its own
            // create; other functions are wrapped, restricted when the completion's context is
            // EmptyCoroutineContext2 and context-carrying otherwise.
            if (this is BaseContinuation) {
                return create(receiver, completion)
            }
            val context = completion.context
            if ((context as Any?) === EmptyCoroutineContext2) {
                return RestrictedCreatedContinuation(completion, receiver, this)
            }
            return CreatedContinuation(completion, context, this, receiver)
        }

        fun createFunctionTypeDescriptor(
            containerSource: BuiltIns,
            annotations: Annotations,
            extensionReceiverType: CallableMember?,
            parameterTypes: List<CallableMember>,
            returnType: ArrayList<CallableMember>,
            isSuspendMethod: CallableMember,
            typeRefIsFunctionCall: Boolean
        ): FunctionDescriptor {
            // context receiver types + extension receiver (if present) + parameter types + return type
            val valueParameterTypes = ArrayList<ValueParameter>(
                returnType.size + parameterTypes.size + (if (extensionReceiverType != null) 1 else 0) + 1
            )

            // Entries are added in this order: each of parameterTypes, then the receiver if given,
            // then each of returnType, then isSuspendMethod last, and the count readers below
            // depend on this order.
            valueParameterTypes.addAll(parameterTypes.map { c_2.g(it) })
            valueParameterTypes.addIfNotNull(extensionReceiverType?.let { c_2.g(it) })

            for (parameterType in returnType) {
                valueParameterTypes.add(c_2.g(parameterType))
            }

            // The final entry is always added, so the list holds one more entry than the arity
            // computed next.
            valueParameterTypes.add(c_2.g(isSuspendMethod))

            // function descriptor type
            val arity = returnType.size + parameterTypes.size + if (extensionReceiverType == null) 0 else 1
            val classDescriptor: ClassDescriptor =
                if (typeRefIsFunctionCall) containerSource.getSuspendFunction(arity)
                else containerSource.getBuiltInClassByName("Function$arity")

            // type annotations
            var typeAnnotations = annotations
            // The receiver is recorded by adding the extension-function-type annotation, unless
            // one is already present; getContextReceiverType later checks for this annotation.
            if (extensionReceiverType != null
                && !typeAnnotations.hasAnnotation(HomeItemList.extensionFunctionType)
            ) {
                val source = typeAnnotations + ParamPair(
                    containerSource,
                    HomeItemList.extensionFunctionType,
                    emptyMap()
                )

                // The combined annotation list is wrapped in AnnotationsImpl, or replaced by
                // AnnotationsEmpty.EMPTY when it is empty.
                typeAnnotations = if (source.isEmpty()) AnnotationsEmpty.EMPTY else AnnotationsImpl(
                    source,
                    0
                )
            }

            // The number of leading parameterTypes is recorded as an IntValue count argument,
            // which getContextParameterCount reads back; with no parameterTypes, or an existing
            // annotation, nothing is added.
            if (parameterTypes.isNotEmpty()
                && !typeAnnotations.hasAnnotation(HomeItemList.contextFunctionTypeParams)
            ) {
                val parameterCount = parameterTypes.size
                val countName = StandardNames.count

                val source = typeAnnotations + ParamPair(
                    containerSource,
                    HomeItemList.contextFunctionTypeParams,
                    mapOf(countName to IntValue(parameterCount))
                )

                typeAnnotations = if (source.isNotEmpty()) AnnotationsImpl(
                    source,
                    0
                )
                else AnnotationsEmpty.EMPTY
            }

            // The annotations become type attributes of a simple type over the chosen class, with
            // the built list as its arguments.
            return SimpleTypes.simpleType(
                SimpleTypes.toTypeAttributes(typeAnnotations),
                classDescriptor, valueParameterTypes
            )
        }

        /**
         * Returns a human-readable version of the binary data that does not use any
         * byte sequences that are not valid UTF-8.
         */
        fun escapeBytes(input: ByteString): String = buildString(input.size()) {
            // The builder is sized to the input length, the minimum, since escapes take two to
            // four characters per byte.
            for (i in 0 until input.size()) {
                val byte = input.byteAt(i).toInt()
                // Named escapes are checked before the printable range, so a backslash or a quote
                // is escaped even though it lies in 0x20..0x7e.
                when (byte) {
                    '\\'.code -> append("\\\\")
                    '\r'.code -> append("\\r")
                    '\n'.code -> append("\\n")
                    '\t'.code -> append("\\t")
                    '\''.code -> append("\\'")
                    '"'.code -> append("\\\"")
                    '\u000b'.code -> append("\\v")
                    // Bell, backspace and form feed have no Kotlin character literal and are
                    // matched by their codes 7, 8 and 12.
                    7 -> append("\\a")
                    8 -> append("\\b")
                    12 -> append("\\f")
                    // Handle printable ASCII characters (which includes the space character 0x20 but not other
                    // whitespace characters).
                    in 0x20..0x7e -> append(byte.toChar())
                    // For all other characters, write them as octal.
                    else -> {
                        // Every other byte becomes a backslash and three octal digits from its low
                        // eight bits; a byte that toInt makes negative still works because of the
                        // masks, e.g. 0xC3 (-61) gives "\303", and 0 gives "\000".
                        append('\\')
                        append(((byte ushr 6) and 0x3).digitToChar(8))
                        append(((byte ushr 3) and 0x7).digitToChar(8))
                        append((byte and 0x7).digitToChar(8))
                    }
                }
            }
        }

        // The value comes from the parameterName annotation and is returned only when that
        // annotation exists with exactly one argument that is a StringValue holding a valid
        // identifier; any other case gives null.
        fun CallableMember.getJvmNameAnnotationValue(): Identifier? =
            this.annotations.findAnnotation(HomeItemList.parameterName)
                ?.allValueArguments?.values?.singleOrNull()
                ?.run { this as? StringValue }?.run { value as String? }
                ?.takeIf { Identifier.isValidIdentifier(it) }
                ?.let { Identifier.identifier(it) }

        // A null from loadClass gives null; a non-null class that is not a DeserializedSource
        // fails the cast with ClassCastException.
        fun MultiAdapter.readClassMetadata(classId: ClassId, metadataVersion: MetadataVersion): DeserializedSource? =
            loadClass(classId, metadataVersion)
                ?.let { it as DeserializedSource }

        // Pairs the spec's id with its generation, the form copyState hands on.
        fun WorkSpec.generationalId(): GenerationalId = GenerationalId(id, generation)

        fun readClassId(
            nameResolver: NameResolver,
            index: Int
        ): ClassId {
            // Both the name and whether it is local are looked up by the same index in the name
            // resolver.
            return ClassIdFactory.create(
                nameResolver.getClassName(index),
                nameResolver.isLocalClassName(index)
            )
        }

        /**
         * Returns the types of the leading context parameters, or an empty list if there are none.
         */
        fun CallableMember.getContextReceiverTypes(): List<CallableMember> {
            isSuspendFunctionType(this)
            // The first count value parameters are the context parameters, so with a count of 2
            // the types of parameters 0 and 1 are returned.
            val count = getContextParameterCount()
            if (count == 0) {
                return emptyList()
            }
            return valueParameters.subList(0, count).map { it.type }
        }

        fun getFunctionTypeKind(classifier: Classifier): FunctionTypeKind? {
            // Only class descriptors under the Kotlin package are examined; any other classifier
            // gives null without name lookups.
            if (classifier is ClassDescriptor && BuiltIns.isUnderKotlinPackage(classifier)) {
                val fqName = DescriptorUtils.getFqName(classifier)
                // The name must be safe and not root before it is split into package and short
                // name, since toSafe and parent need a real class name.
                if (fqName.isSafe() && !fqName.isRoot()) {
                    val extractor = FunctionKindExtractor.DEFAULT
                    val packageFqName = fqName.toSafe().parent()
                    val className = fqName.shortName().asString()
                    // The extractor matches the short name within its package, e.g. a name with an
                    // arity suffix, and only its kind is returned; a name it does not know gives
                    // null.
                    val kindWithArity = extractor.getKindWithArity(className, packageFqName)
                    if (kindWithArity != null) {
                        return kindWithArity.kind
                    }
                }
            }
            return null
        }

        fun readClassName(
            nameResolver: NameResolver,
            index: Int
        ): Identifier {
            // Reads the string at the index and turns it into an Identifier.
            return Identifier.create(nameResolver.getString(index))
        }

        /**
         * Returns the receiver type if this function type is marked as an extension function
         * type, or null otherwise.
         */
        fun CallableMember.getContextReceiverType(): CallableMember? {
            isSuspendFunctionType(this)
            if (annotations.findAnnotation(HomeItemList.extensionFunctionType) != null) {
                // The receiver sits right after the context parameters, so its index equals their
                // count; with one context parameter the receiver is valueParameters[1].
                val index = getContextParameterCount()
                return valueParameters[index].type
            }
            return null
        }

        fun FragmentActivity.getDepotViewModel(): AuthViewModel {
            // Each call builds its own synchronized lazy holder and reads it at once, so nothing
            // is cached between calls here; the value is cast to AuthViewModel, which fails if the
            // initializer gives another type.
            val viewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyInitializerFunction(this, 21))
            return viewModel.value as AuthViewModel
        }

        /** The same look-up in call form: BaseEncoder.getDepotViewModel(activity). */
        @JvmStatic
        @JvmName("getDepotViewModelOf")
        fun getDepotViewModel(activity: FragmentActivity): AuthViewModel = activity.getDepotViewModel()

        /** The login view model of an activity that has one (the main screen's), otherwise null. */
        @JvmStatic
        fun loginViewModelOf(activity: FragmentActivity): AuthViewModel? =
            if (activity is BaseMainActivity) activity.getDepotViewModel() else null

        /** A link opened outside the app (the browser or the app that handles it), after [delay] ms. */
        @JvmStatic
        fun openExternalUrl(activity: FragmentActivity, url: String, delay: Long) {
            // Unlike openUrl below, this sets externalApp to true, so UrlOpener is asked to open
            // the link outside the app.
            UrlOpener(activity).openUrl(url = url, externalApp = true, delay = delay)
        }

        /** The (id, generation) pair of a work spec, as the foreground service's start intent carries it. */
        @JvmStatic
        fun copyState(spec: WorkSpec): GenerationalId = spec.generationalId()

        /** The login sheet in call form: BaseEncoder.showLoginSheet(activity, onSuccess); no callback runs nothing after login. */
        @JvmStatic
        @JvmName("showLoginSheetFor")
        fun showLoginSheet(activity: FragmentActivity, onSuccess: (() -> Any?)?) = activity.showLoginSheet { onSuccess?.invoke() }

        /** The depot-edit sheet in call form: BaseEncoder.showDepotEditSheet(activity, options, title, instrument). */
        @JvmStatic
        @JvmName("showDepotEditSheetFor")
        fun showDepotEditSheet(activity: FragmentActivity, options: List<Int>?, title: String?, instrument: DepotInstrument?) =
            activity.showDepotEditSheet(options, title, instrument)

        /**
         * openInstrumentDetails with default arguments, in the form that passes a mask: bit 4 takes the
         * default target (none), and the animation is always the default one.
         */
        @JvmStatic
        @JvmOverloads
        fun openInstrumentDetailsDefault(activity: FragmentActivity, instrument: Instrument, target: NavTarget? = null, mask: Int = 12) =
            openInstrumentDetails(activity, instrument, if (mask and 4 != 0) null else target)

        /** openNewsDetail with default arguments, in the form that passes a mask (bit 4: default target). */
        @JvmStatic
        @JvmOverloads
        fun openNewsDetailDefault(activity: FragmentActivity, newsInfos: ArrayList<NewsInfo>, index: Int, target: NavTarget? = null, mask: Int = 12) =
            openNewsDetail(activity, newsInfos, index, if (mask and 4 != 0) null else target)

        fun getValueParametersWithoutContext(callable: CallableMember): List<ValueParameter> {
            isSuspendFunctionType(callable)
            val parameters = callable.valueParameters
            val contextParameterCount = callable.getContextParameterCount()
            // The start skips the receiver only when the type is a suspend function type and
            // carries the extension annotation, then skips the context parameters; both checks
            // rely on the layout made by createFunctionTypeDescriptor.
            val start = (if (isSuspendFunctionType(callable)
                && callable.annotations.findAnnotation(HomeItemList.extensionFunctionType) != null) 1 else 0) +
                    contextParameterCount
            // The last entry is cut off, so with 5 parameters and 1 context parameter and no
            // receiver, parameters 1 to 3 are returned; an empty parameter list makes the end
            // index -1 and subList throws.
            return parameters.subList(start, parameters.size - 1)
        }

        // A synchronized lazy runs its initializer at most once per returned holder, even when
        // several threads read it at the same time.
        fun createLazyLock() = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceFactory(1))

        /**
         * Returns the intercepted continuation when available, otherwise the continuation itself.
         */
        fun unwrapIntercepted(continuation: Continuation<Any?>): Continuation<Any?> {
            // Only ContinuationImpl can be intercepted; any other continuation is returned
            // unchanged, as is one whose intercepted() gives null.
            if (continuation !is ContinuationImpl) return continuation
            return continuation.intercepted() ?: continuation
        }

        fun isSuspendFunctionType(callable: CallableMember): Boolean {
            // A type whose constructor has no declaration is never treated as a suspend function
            // type.
            val declaration = callable.constructor.declaration ?: return false
            val kind = getFunctionTypeKind(declaration)

            // Both ClassKindA and ClassKindB count here, while isSpecialFunctionType below accepts
            // only ClassKindB.
            return kind == ClassKindA.INSTANCE || kind == ClassKindB.INSTANCE
        }

        fun isWrappedBy(string: String, directive: String): Boolean {
            // The directive must be followed directly by an opening parenthesis and the string
            // must end with a closing one, so "path(M0,0)" matches "path" but "path (M0,0)" does
            // not.
            return string.startsWith("$directive(") && string.endsWith(")")
        }

        fun isSpecialFunctionType(callable: CallableMember): Boolean {
            val declaration = callable.constructor.declaration
            val kind = declaration?.let { getFunctionTypeKind(it) }
            // A missing declaration or an unknown kind gives false.
            return kind == ClassKindB.INSTANCE
        }

        /** Registers [instance] as a singleton in a new module and loads it into the running Koin application. */
        @OptIn(KoinInternalApi::class)
        fun createKoinModule(instance: SharedInstance): Module {
            val module = Module()
            // The shared instance is wrapped as a singleton definition under the root qualifier
            // and indexed by the SharedInstance type.
            val definition = InstanceDefinition(instance, 6)
            val kind = Kind.Singleton
            val beanDefinition = BeanDefinition(
                ScopeRegistry.ROOT_QUALIFIER,
                SharedInstance::class,
                null,
                definition,
                kind
            )
            module.indexPrimaryType(SingleInstanceFactory(beanDefinition))
            // Loading happens under GlobalContext.lock so the application cannot change while the
            // module is added; if Koin has not been started the call throws and the module is not
            // loaded.
            synchronized(GlobalContext.lock) {
                val koinApplication = GlobalContext.koinApplication
                    ?: throw IllegalStateException("KoinApplication has not been started")
                koinApplication.koin.loadModules(listOf(module))
            }
            return module
        }

        @JvmStatic
        fun openUrl(activity: FragmentActivity, url: String, elapsedTime: Long) {
            // externalApp is left at UrlOpener's own default, unlike openExternalUrl; the delay is
            // passed through in milliseconds.
            UrlOpener(activity).openUrl(url = url, delay = elapsedTime)
        }

        fun openUrlInstant(activity: FragmentActivity, url: String) {
            // A delay of 0 opens the link without waiting.
            openUrl(activity, url, 0)
        }

        fun openDepotEdit(
            activity: FragmentActivity,
            type: Int,
            depotId: Int,
            depotInstrument: DepotInstrument,
            depotOrderType: DepotOrderType
        ) {
            // throwActivityTypeError returns Nothing, so after this line activity is known to be a
            // BaseMainActivity.
            if (activity !is BaseMainActivity) throwActivityTypeError()

            val mainActivity: BaseMainActivity = activity

            // A null tab checks for the tag without limiting it to one tab; an existing edit
            // screen is brought forward instead of a second copy being added.
            if (mainActivity.navigator.hasTagInTab("DepotEditFragment", null)) {
                mainActivity.navigator.navigateToTag("DepotEditFragment")
                return
            }

            val navigator = mainActivity.navigator
            val args = Bundle()
            // These keys must match the ones the depot fragments read their arguments with;
            // openDepotSell uses the same keys, but without the order type.
            args.putInt("DepotBaseFragment.ARG_DEPOT_TYPE_KEY", type)
            args.putInt("DepotBaseFragment.ARG_DEPOT_ID_KEY", depotId)
            args.putString("DepotBaseFragment.ARG_ORDER_TYPE_KEY", depotOrderType.value)
            args.putParcelable("DepotBaseFragment.ARG_DEPOT_INSTRUMENT_KEY", depotInstrument)
            navigator.addFragment(DepotEditFragment().apply {
                arguments = args
            }, "DepotEditFragment")
        }

        fun openDepotSell(activity: FragmentActivity, type: Int, depotId: Int, instrument: DepotInstrument) {
            if (activity !is BaseMainActivity) throwActivityTypeError()

            val mainActivity: BaseMainActivity = activity

            // Only the depots tab is searched for an existing sell screen, and a new one is added
            // to that tab.
            if (mainActivity.navigator.hasTagInTab("DepotSellFragment", NavTarget.DEPOTS)) {
                mainActivity.navigator.navigateToTag("DepotSellFragment")
                return
            }

            val navigator = mainActivity.navigator
            val args = Bundle()
            args.putInt("DepotBaseFragment.ARG_DEPOT_TYPE_KEY", type)
            args.putInt("DepotBaseFragment.ARG_DEPOT_ID_KEY", depotId)
            args.putParcelable("DepotBaseFragment.ARG_DEPOT_INSTRUMENT_KEY", instrument)
            navigator.addFragment(DepotSellFragment().apply {
                arguments = args
            }, "DepotSellFragment", NavTarget.DEPOTS)
        }

        fun renameDepot(
            activity: FragmentActivity, depotId: Int, depotType: Int, depotName: String
        ) {
            if (activity !is BaseMainActivity) throwActivityTypeError()

            val mainActivity: BaseMainActivity = activity

            // The main activity applies the new name; type and id identify the depot.
            mainActivity.updateDepotName(depotType, depotId, depotName)
        }

        fun openInstrumentDetails(
            activity: FragmentActivity,
            instrument: Instrument,
            target: NavTarget? = null,
            animation: Int = FragmentTransaction.TRANSIT_FRAGMENT_FADE
        ) {
            if (activity !is BaseMainActivity) throwActivityTypeError()

            val mainActivity: BaseMainActivity = activity

            // The news banner is removed before the type check, so it goes away even when the
            // instrument type is not supported.
            mainActivity.navigator.removeBanner("Banner_NewsDetailsBannerFragment")
            // Only instrument types 1 to 10 open a detail screen; any other type returns without
            // navigating.
            when (instrument.baseData.instrumentType) {
                in 1..10 -> {
                    val fragment = MainDetailInstrumentFragment()

                    // The id is stored in a field of the fragment's companion, shared by all
                    // instances, before the fragment is added, so the latest opened instrument
                    // overwrites it.
                    MainDetailInstrumentFragment.instrumentId = instrument.baseData.id.toString()
                    val args = Bundle()
                    args.putParcelable(
                        "MainDetailInstrumentFragment.ARG_INSTRUMENT_KEY",
                        instrument
                    )
                    fragment.arguments = args
                    // A null target adds the fragment without naming a tab; the transition
                    // defaults to a fade.
                    mainActivity.navigator.addFragment(
                        fragment = fragment,
                        fragmentTag = fragment.tag(),
                        tab = target,
                        transition = animation
                    )
                }

                else -> return
            }
        }

        fun openNewsDetail(
            activity: FragmentActivity,
            newsInfos: ArrayList<NewsInfo>,
            index: Int,
            target: NavTarget? = null,
            animation: Int = FragmentTransaction.TRANSIT_FRAGMENT_FADE
        ) {
            // Same activity check as throwActivityTypeError, written inline.
            if (activity !is BaseMainActivity)
                throw UnsupportedOperationException(
                    "Activity is not type of ${BaseMainActivity::class.simpleName}"
                )

            val newsInfo = newsInfos[index]
            // A special URL takes precedence over an external URL; either one opens the link after
            // 1000 ms and no detail screen is shown.
            if (newsInfo.externalUrl.isNotEmpty() || newsInfo.specialUrl.isNotEmpty()) {
                val url: String =
                    if (newsInfo.specialUrl.isNotEmpty())
                        newsInfo.specialUrl
                    else newsInfo.externalUrl

                openUrl(activity, url, 1000L)
                CoroutineScope(Dispatchers.IO).launch {
                    delay(1000)
                }
                return
            }

            // Only news without an external or special URL are shown in the detail view.
            val filteredNewsInfos =
                newsInfos.filter { it.specialUrl.isEmpty() && it.externalUrl.isEmpty() }
            // The position is recomputed in the filtered list: with [A with URL, B, C] and index
            // 2, the filtered list is [B, C] and the new index is 1; if several items share the
            // id, the first wins.
            val newIndex = filteredNewsInfos.indexOfFirst { it.id == newsInfo.id }

            activity.showNewsDetail(
                infoList = ArrayList(filteredNewsInfos),
                currentPosition = newIndex,
                backTab = target,
                flags = animation
            )
        }

        fun updateFragmentTitle(
            activity: FragmentActivity,
            instrument: Instrument,
            baseScreen: Int,
            page: String
            ) {
            val navHost =
                activity.supportFragmentManager.fragments.filterIsInstance<OverviewBaseFragment>()
            val fragment = navHost.firstOrNull()

            if (fragment != null) {
                // The tabs field is read as a lazy whose value must be InstrumentTabs; the titles
                // come back as strings, and indexOf gives -1 for a title not in the list.
                val tabNames = ((fragment.tabs as Lazy<*>).value as InstrumentTabs).getMainOverviewTabTitles(true)

                // A non-empty page that names an existing tab wins only on base screen 0;
                // otherwise the tab is chosen from the instrument type.
                if (page.isNotEmpty() && tabNames.contains(page) && baseScreen == 0) {
                    fragment.updateTabTitlesAt(tabNames.indexOf(page))
                    return
                } else {
                    // Types 1 to 10 each select the tab whose title matches a type-specific
                    // string; any other type leaves the tabs as they are.
                    when (instrument.baseData.instrumentType) {

                        1 -> fragment
                            .updateTabTitlesAt(
                                tabNames.indexOf(
                                    activity.resources.getString(
                                        R.string.stockTabTitle
                                    )
                                )
                            )

                        2 -> fragment
                            .updateTabTitlesAt(
                                tabNames.indexOf(
                                    activity.resources.getString(
                                        R.string.warrant_tab_title
                                    )
                                )
                            )

                        3 -> fragment
                            .updateTabTitlesAt(
                                tabNames.indexOf(
                                    activity.resources.getString(
                                        R.string.discount_tab_title
                                    )
                                )
                            )

                        // Only type 4 passes baseScreen and the two further numbers along with the
                        // index.
                        4 -> fragment
                            .updateTabTitlesAt(
                            tabNames.indexOf(
                                activity.resources.getString(
                                    R.string.bond_tab_title
                                )
                            ), baseScreen, 4, 3
                        )

                        5 -> fragment
                            .updateTabTitlesAt(
                            tabNames.indexOf(
                                activity.resources.getString(
                                    R.string.fund_tab_title
                                )
                            )
                        )

                        6 -> fragment
                            .updateTabTitlesAt(
                            tabNames.indexOf(
                                activity.resources.getString(
                                    R.string.currency_tab_title
                                )
                            )
                        )

                        7 -> fragment
                            .updateTabTitlesAt(
                            tabNames.indexOf(
                                activity.resources.getString(
                                    R.string.commodity_tab_title
                                )
                            )
                        )

                        8 -> fragment
                            .updateTabTitlesAt(
                            tabNames.indexOf(
                                activity.resources.getString(
                                    R.string.futures_tab_title
                                )
                            )
                        )

                        9 -> fragment
                            .updateTabTitlesAt(
                            tabNames.indexOf(
                                activity.resources.getString(
                                    R.string.index_tab_title
                                )
                            )
                        )

                        10 -> fragment
                            .updateTabTitlesAt(
                            tabNames.indexOf(
                                activity.resources.getString(
                                    R.string.instrument_type_10_tab_title
                                )
                            )
                        )
                    }
                }
            }
        }

        fun openTradespot(activity: FragmentActivity, tradespotId: String) {
            try {
                // The id replaces %s in the custom-scheme link, which is opened with ACTION_VIEW.
                val uriString = "tradespotapp://tradespot?id=%s"
                val fullUri = uriString.format(tradespotId)
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fullUri)))
            } catch (e: ActivityNotFoundException) {
                openUrlInstant(activity, "https://tradespot.de")
            }
        }

        // The comparison is case-sensitive, so only "GET" and "HEAD" return false; "get" or "POST"
        // return true.
        fun requiresBody(method: String): Boolean =
            method != "GET" && method != "HEAD"

        @Throws(IOException::class)
        fun InputStream.readIntList(): IntList {
            val dataStream = DataInputStream(this)
            // DataInputStream reads big-endian ints: first the count, then that many values; a
            // count of 0 or below gives an empty list, and a stream that ends early throws
            // EOFException.
            val count = dataStream.readInt()

            // With a count of 2 followed by 7 and 9 the result holds [7, 9].
            return (1..count).map { dataStream.readInt() }.toIntArray().let { IntList(it.copyOf()) }
        }

        @JvmStatic
        fun getThemeIntAttr(context: Context, index: Int, defaultValue: Int): Int {
            val value = ThemeAttributes.resolve(context, index)
            // Only a decimal integer attribute is accepted; a missing attribute or any other type,
            // a hex integer included, gives the default.
            return if (value != null && value.type == TypedValue.TYPE_INT_DEC) {
                value.data
            } else defaultValue
        }

        /** Resolves the Material motion easing theme attribute to the corresponding TimeInterpolator. */
        @JvmStatic
        fun resolveMotionEasing(
            context: Context,
            @AttrRes attrRes: Int,
            defaultInterpolator: Interpolator?
        ): TimeInterpolator? {
            val easingValue = TypedValue()
            // An attribute the theme does not define falls back to the default interpolator, which
            // may be null.
            if (!context.theme.resolveAttribute(attrRes, easingValue, true)) {
                return defaultInterpolator
            }

            // Any resolved value that is not a string fails here with IllegalArgumentException.
            require(easingValue.type == TypedValue.TYPE_STRING) {
                "Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes."
            }

            val easingString = easingValue.string.toString()

            // A string in neither function form is taken as a reference to an interpolator
            // resource and loaded by its resource id.
            if (!isWrappedBy(easingString, "cubic-bezier") && !isWrappedBy(easingString, "path")) {
                return AnimationUtils.loadInterpolator(context, easingValue.resourceId)
            }

            return when {
                isWrappedBy(easingString, "cubic-bezier") -> {
                    // 13 is the length of "cubic-bezier(", so "cubic-bezier(0.4,0,0.2,1)" leaves
                    // "0.4,0,0.2,1", which splits into four points.
                    val controlPoints =
                        easingString.substring(13, easingString.length - 1).split(",".toRegex())
                            .dropLastWhile { it.isEmpty() }.toTypedArray()

                    // Fewer or more than four points fail with IllegalArgumentException before any
                    // point is parsed.
                    require(controlPoints.size == 4) {
                        "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: ${controlPoints.size}"
                    }

                    val x1 = parseControlPoint(0, controlPoints)
                    val y1 = parseControlPoint(1, controlPoints)
                    val x2 = parseControlPoint(2, controlPoints)
                    val y2 = parseControlPoint(3, controlPoints)

                    PathInterpolator(x1, y1, x2, y2)
                }

                isWrappedBy(easingString, "path") -> {
                    // 5 is the length of "path(", so only the path data between the parentheses is
                    // parsed.
                    val path = PathParser.createPathFromPathData(easingString.substring(5, easingString.length - 1))
                    PathInterpolator(path)
                }

                else -> throw IllegalArgumentException("Invalid motion easing type: $easingString")
            }
        }

        fun parseControlPoint(index: Int, controlPoints: Array<String>): Float {
            // A point that is not a number fails in toFloat with NumberFormatException.
            val valueAt = controlPoints[index].toFloat()

            // Both ends are allowed, so 0 and 1 pass while 1.2 or -0.1 throw.
            if (valueAt < 0 || valueAt > 1)
                throw IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: $valueAt")

            return valueAt
        }
    }

    /**
     * Each subclass supplies the value it produced from the calls made on it.
     */
    abstract fun produceValue(): Any?

    open fun beginElement(descriptor: SerialDescriptor, index: Int) {}

    /**
     * Every primitive encode below ends here, so by default each value is rejected; a subclass
     * overrides this to accept values.
     */
    open fun encodeValue(value: Any) {
        throw SerializationException("Non-serializable ${value::class} is not supported by ${this::class} encoder")
    }

    override fun encodeByte(value: Byte) = encodeValue(value)
    override fun encodeShort(value: Short) = encodeValue(value)
    override fun encodeInt(value: Int) = encodeValue(value)
    /**
     * An enum reaches encodeValue as the Int index of its element in the descriptor, not as a
     * name.
     */
    override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) = encodeValue(index)
    override fun encodeLong(value: Long) = encodeValue(value)
    override fun encodeFloat(value: Float) = encodeValue(value)
    override fun encodeDouble(value: Double) = encodeValue(value)
    override fun encodeBoolean(value: Boolean) = encodeValue(value)
    override fun encodeChar(value: Char) = encodeValue(value)
    /**
     * Null gets its own rejection rather than going through encodeValue, which takes only non-null
     * values.
     */
    override fun encodeNull() {
        throw SerializationException("'null' is not supported by default")
    }
    override fun encodeString(value: String) = encodeValue(value)

    /**
     * Each element encode calls beginElement with the descriptor and index first, so a subclass
     * can note which field comes next before the value arrives.
     */
    override fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean) {
        beginElement(descriptor, index)
        encodeBoolean(value)
    }

    override fun encodeByteElement(descriptor: SerialDescriptor, index: Int, value: Byte) {
        beginElement(descriptor, index)
        encodeByte(value)
    }

    override fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float) {
        beginElement(descriptor, index)
        encodeFloat(value)
    }

    override fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long) {
        beginElement(descriptor, index)
        encodeLong(value)
    }

    override fun encodeIntElement(descriptor: SerialDescriptor, index: Int, value: Int) {
        beginElement(descriptor, index)
        encodeInt(value)
    }

    /**
     * After beginElement the inline element is encoded through beginCollection with that element's
     * own descriptor, which returns this same encoder unless overridden.
     */
    override fun encodeInlineElement(descriptor: SerialDescriptor, index: Int): Encoder {
        beginElement(descriptor, index)
        return beginCollection(descriptor.getElementDescriptor(index))
    }

    override fun encodeShortElement(descriptor: SerialDescriptor, index: Int, value: Short) {
        beginElement(descriptor, index)
        encodeShort(value)
    }

    override fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String) {
        beginElement(descriptor, index)
        encodeString(value)
    }

    override fun encodeCharElement(descriptor: SerialDescriptor, index: Int, value: Char) {
        beginElement(descriptor, index)
        encodeChar(value)
    }

    override fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double) {
        beginElement(descriptor, index)
        encodeDouble(value)
    }

    override fun <T> encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T
    ) {
        beginElement(descriptor, index)
        encodeSerializableValue(serializer, value)
    }

    override fun <T : Any> encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T?
    ) {
        beginElement(descriptor, index)
        encodeNullableSerializableValue(serializer, value)
    }

    /**
     * Nested structures reuse this encoder rather than creating a child, so one instance receives
     * all elements.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder = this

    /**
     * By default a collection is written by this same encoder.
     */
    open fun beginCollection(descriptor: SerialDescriptor): Encoder = this

    /**
     * Nothing needs closing by default, since beginStructure made no new encoder.
     */
    override fun endStructure(descriptor: SerialDescriptor) {}

    override fun toString(): String =
        when (kind) {
            3 -> "<function0>"
            else -> super.toString()
        }
}
