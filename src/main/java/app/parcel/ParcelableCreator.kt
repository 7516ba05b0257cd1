/*
 * Rebuilds one of thirty parcelable types from a Parcel, picked by the integer kind fixed at
 * construction, so one Creator class can serve many types. createFromParcel and newArray switch on
 * the same numbering, 0 through 28 plus an else branch. Any other kind is treated as ChapterFrame,
 * so a kind maps to the same type in both methods. Most branches hand off to the type's Parcel
 * constructor or its own CREATOR. The rest read fields inline, so their read order must match the
 * order the writer used, because a Parcel carries no field names.
 */
package app.parcel

import android.content.Intent
import android.content.IntentSender
import android.graphics.Bitmap
import android.media.MediaDescription
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.os.ResultReceiver
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.versionedparcelable.ParcelImpl
import coil.memory.MemoryCache
import com.auth0.android.jwt.JWT
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable
import com.google.android.exoplayer2.metadata.emsg.EventMessage
import com.google.android.exoplayer2.metadata.flac.PictureFrame
import com.google.android.exoplayer2.metadata.flac.VorbisComment
import com.google.android.exoplayer2.metadata.icy.IcyHeaders
import com.google.android.exoplayer2.metadata.icy.IcyInfo
import com.google.android.exoplayer2.metadata.id3.ApicFrame
import com.google.android.exoplayer2.metadata.id3.BinaryFrame
import com.google.android.exoplayer2.metadata.id3.ChapterFrame
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.ColorInfo
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.material.badge.BadgeState
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.perf.metrics.Counter
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.util.Timer
import java.util.Locale
import resultreceiver.ResultReceiverBinder
import resultreceiver.ResultReceiverProxy
import resultreceiver.ResultReceiverStub

/** One creator shared by several parcelable types; [kind] selects the type. */
@Suppress("DEPRECATION")
class ParcelableCreator(@JvmField val kind: Int) : Parcelable.Creator<Any?> {

    /**
     * Reads from the parcel's current position and leaves the position after the object, so a
     * caller can go on reading later values in sequence. Which fields are read, and in what order,
     * depends on kind.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        return when (kind) {
            0 -> Counter(parcel)
            1 -> Trace(parcel, false)
            2 -> {
                // The key string is required: a null read fails here with NullPointerException,
                // before the map is built.
                val key = parcel.readString()!!
                // The count comes before the name/value string pairs. A count of 2 reads four more
                // strings, and a negative count makes LinkedHashMap throw
                // IllegalArgumentException.
                val size = parcel.readInt()
                val extras = LinkedHashMap<String, String>(size)
                repeat(size) {
                    val name = parcel.readString()!!
                    val value = parcel.readString()!!
                    // LinkedHashMap keeps the read order. A name that repeats keeps only its last
                    // value.
                    extras[name] = value
                }
                MemoryCache.Key(key, extras)
            }
            3 -> PerfSession(parcel)
            4 -> DefaultTrackSelector.Parameters(parcel)
            5 -> DefaultTrackSelector.SelectionOverride(parcel)
            6 -> TrackSelectionParameters(parcel)
            7 -> {
                // Two longs are read and passed to Timer in the same order.
                val first = parcel.readLong()
                val second = parcel.readLong()
                Timer(first, second)
            }
            8 -> ColorInfo(parcel)
            9 -> {
                // The fields are read in this fixed order: an int, seven serialized Ints, an int,
                // a string, three ints, two strings, an int, ten serialized Ints, a serialized
                // Boolean, a serialized Locale and a serialized Boolean. Any change on the writing
                // side must be mirrored here.
                val state = BadgeState.State(0)
                state.i = 255
                state.k = -2
                state.l = -2
                state.m = -2
                state.t = true
                state.a = parcel.readInt()
                // A serialized null gives a null field. A serialized value of any other type
                // throws ClassCastException.
                state.b = parcel.readSerializable() as Int?
                state.c = parcel.readSerializable() as Int?
                state.d = parcel.readSerializable() as Int?
                state.e = parcel.readSerializable() as Int?
                state.f = parcel.readSerializable() as Int?
                state.g = parcel.readSerializable() as Int?
                state.h = parcel.readSerializable() as Int?
                state.i = parcel.readInt()
                // readString may return null, and j, o and p take it unchanged.
                state.j = parcel.readString()
                state.k = parcel.readInt()
                state.l = parcel.readInt()
                state.m = parcel.readInt()
                state.o = parcel.readString()
                state.p = parcel.readString()
                state.q = parcel.readInt()
                state.s = parcel.readSerializable() as Int?
                state.u = parcel.readSerializable() as Int?
                state.v = parcel.readSerializable() as Int?
                state.w = parcel.readSerializable() as Int?
                state.x = parcel.readSerializable() as Int?
                state.y = parcel.readSerializable() as Int?
                state.z = parcel.readSerializable() as Int?
                state.C = parcel.readSerializable() as Int?
                state.A = parcel.readSerializable() as Int?
                state.B = parcel.readSerializable() as Int?
                state.t = parcel.readSerializable() as Boolean?
                state.n = parcel.readSerializable() as Locale?
                state.D = parcel.readSerializable() as Boolean?
                state
            }
            10 -> Format(parcel)
            11 -> ParcelImpl.CREATOR.createFromParcel(parcel)
            12 -> MediaBrowserCompat.MediaItem(parcel)
            13 -> {
                var compat: MediaDescriptionCompat? = null
                // The parcel holds a framework MediaDescription. It is read first and then copied
                // field by field into the compat type.
                val source: Any? = MediaDescription.CREATOR.createFromParcel(parcel)
                if (source != null) {
                    val description = source as MediaDescription
                    val mediaId: String? = description.mediaId
                    val title: CharSequence? = description.title
                    val subtitle: CharSequence? = description.subtitle
                    val descriptionText: CharSequence? = description.description
                    val iconBitmap: Bitmap? = description.iconBitmap
                    val iconUri: Uri? = description.iconUri
                    var extras: Bundle? = description.extras
                    if (extras != null) {
                        extras = android.support.v4.media.session.b_2.a(extras)
                    }
                    // The media URI is looked up in the extras under a fixed key. With no extras,
                    // there is no URI.
                    val mediaUri: Uri? = if (extras != null) {
                        extras.getParcelable<Uri>("android.support.v4.media.description.MEDIA_URI")
                    } else {
                        null
                    }
                    var bundle: Bundle? = null
                    // mediaUri can only be non-null when extras was non-null, which is why the
                    // extras!! below cannot fail. Example: extras holding only MEDIA_URI and
                    // NULL_BUNDLE_FLAG give a null bundle. Extras holding MEDIA_URI and one key k
                    // give a bundle holding only k.
                    if (mediaUri != null) {
                        // The media URI travels in the extras; strip it unless only the marker keys are there
                        if (!extras!!.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                            || extras.size() != 2
                        ) {
                            extras.remove("android.support.v4.media.description.MEDIA_URI")
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                            bundle = extras
                        }
                    } else {
                        bundle = extras
                    }
                    // A URI found in the extras takes precedence over the description's own media
                    // URI.
                    val uri: Uri? = if (mediaUri == null) description.mediaUri else mediaUri
                    compat = MediaDescriptionCompat(
                        mediaId, title, subtitle,
                        descriptionText, iconBitmap, iconUri, bundle, uri
                    )
                    compat.i = description
                }
                // This is null when MediaDescription.CREATOR returned null.
                compat
            }
            14 -> MediaMetadataCompat(parcel)
            15 -> {
                // The style int comes before the float value.
                val ratingStyle = parcel.readInt()
                val ratingValue = parcel.readFloat()
                RatingCompat(ratingStyle, ratingValue)
            }
            16 -> {
                // The token may be null and is passed to JWT as read.
                val token = parcel.readString()
                JWT(token)
            }
            17 -> {
                var bundle: Bundle? = null
                // validateObjectHeader returns the end offset of this object. The loop walks one
                // field header at a time until the position reaches that offset.
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = SafeParcelReader.readHeader(parcel)
                    // Only field id 2 is turned into a Bundle, and every other field is skipped.
                    // If field 2 appears twice, the last one wins. If it never appears,
                    // RemoteMessage gets null.
                    if (SafeParcelReader.getFieldId(header) != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header)
                        continue
                    }
                    bundle = SafeParcelReader.createBundle(parcel, header)
                }
                // Checks that reading stopped exactly at the object's end offset.
                SafeParcelReader.ensureAtEnd(parcel, end)
                RemoteMessage(bundle)
            }
            18 -> {
                val receiver = ResultReceiver()
                // A null binder leaves the receiver's a field null.
                val binder: IBinder? = parcel.readStrongBinder()
                // Read only for its side effect of loading the stub class; the value is unused
                ResultReceiverStub.transactionSend
                var binderInterface: ResultReceiverBinder? = null
                if (binder != null) {
                    // queryLocalInterface returns an interface object when the binder lives in
                    // this process. In that case the object is used directly, with no proxy.
                    val local: IInterface? = binder.queryLocalInterface(ResultReceiverBinder.DESCRIPTOR)
                    if (local != null && local is ResultReceiverBinder) {
                        binderInterface = local
                    } else {
                        // Otherwise calls go through a proxy that holds the raw binder.
                        val proxy = ResultReceiverProxy()
                        binderInterface = proxy
                        proxy.remote = binder
                    }
                }
                receiver.a = binderInterface
                receiver
            }
            19 -> {
                val resultCode = parcel.readInt()
                var data: Intent? = null
                // A non-zero int marks that an Intent follows. With 0 no Intent was written, so
                // data stays null and nothing more is read.
                if (parcel.readInt() != 0) {
                    data = Intent.CREATOR.createFromParcel(parcel)
                }
                ActivityResult(resultCode, data)
            }
            20 -> {
                // The IntentSender is required, and a null read fails with NullPointerException.
                // The fill-in Intent may be null.
                val senderParcelable = parcel.readParcelable<Parcelable>(IntentSender::class.java.classLoader)!!
                val sender = senderParcelable as IntentSender
                val fillInIntent = parcel.readParcelable<Intent>(Intent::class.java.classLoader)
                val flagsMask = parcel.readInt()
                val flagsValues = parcel.readInt()
                // The parcel stores the mask before the values, while setFlags takes the values
                // first, so the two are passed in swapped order.
                IntentSenderRequest.Builder(sender).setFillInIntent(fillInIntent).setFlags(flagsValues, flagsMask).build()
            }
            21 -> {
                val url = parcel.readString()!!
                val controlCode = parcel.readInt()
                // The URL is read before the control code, but the constructor takes the code
                // first.
                AppInfoTable(controlCode, url)
            }
            22 -> EventMessage.CREATOR.createFromParcel(parcel)
            23 -> PictureFrame.CREATOR.createFromParcel(parcel)
            24 -> VorbisComment.CREATOR.createFromParcel(parcel)
            25 -> IcyHeaders.CREATOR.createFromParcel(parcel)
            26 -> IcyInfo.CREATOR.createFromParcel(parcel)
            27 -> ApicFrame.CREATOR.createFromParcel(parcel)
            // Every kind not listed, including negative values and values above 28, falls through
            // to ChapterFrame below.
            28 -> BinaryFrame.CREATOR.createFromParcel(parcel)
            else -> ChapterFrame.CREATOR.createFromParcel(parcel)
        }
    }

    /**
     * Uses the same kind numbering as createFromParcel and returns an array of size nulls typed to
     * that kind's class. A negative size throws NegativeArraySizeException.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (kind) {
            0 -> arrayOfNulls<Counter>(size)
            1 -> arrayOfNulls<Trace>(size)
            2 -> arrayOfNulls<MemoryCache.Key>(size)
            3 -> arrayOfNulls<PerfSession>(size)
            4 -> arrayOfNulls<DefaultTrackSelector.Parameters>(size)
            5 -> arrayOfNulls<DefaultTrackSelector.SelectionOverride>(size)
            6 -> arrayOfNulls<TrackSelectionParameters>(size)
            7 -> arrayOfNulls<Timer>(size)
            8 -> arrayOfNulls<ColorInfo>(size)
            9 -> arrayOfNulls<BadgeState.State>(size)
            10 -> arrayOfNulls<Format>(size)
            11 -> arrayOfNulls<ParcelImpl>(size)
            12 -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
            13 -> arrayOfNulls<MediaDescriptionCompat>(size)
            14 -> arrayOfNulls<MediaMetadataCompat>(size)
            15 -> arrayOfNulls<RatingCompat>(size)
            16 -> arrayOfNulls<JWT>(size)
            17 -> arrayOfNulls<RemoteMessage>(size)
            18 -> arrayOfNulls<ResultReceiver>(size)
            19 -> arrayOfNulls<ActivityResult>(size)
            20 -> arrayOfNulls<IntentSenderRequest>(size)
            21 -> arrayOfNulls<AppInfoTable>(size)
            22 -> arrayOfNulls<EventMessage>(size)
            23 -> arrayOfNulls<PictureFrame>(size)
            24 -> arrayOfNulls<VorbisComment>(size)
            25 -> arrayOfNulls<IcyHeaders>(size)
            26 -> arrayOfNulls<IcyInfo>(size)
            27 -> arrayOfNulls<ApicFrame>(size)
            28 -> arrayOfNulls<BinaryFrame>(size)
            else -> arrayOfNulls<ChapterFrame>(size)
        }
    }
}
