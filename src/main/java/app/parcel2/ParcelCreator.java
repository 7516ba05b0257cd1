/*
 * Acts as one Parcelable.Creator shared by many classes, where the type index fixed at
 * construction picks the class that both createFromParcel and newArray build. Indices 0 to 17 map
 * to ExoPlayer ID3, MP4 and SCTE-35 metadata classes and to track groups, and any other index
 * falls through to the charting Entry. The two switches must keep the same index-to-class mapping,
 * or arrays made by newArray would not match the objects made by createFromParcel.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.github.mikephil.charting.data.Entry;
import com.google.android.exoplayer2.metadata.id3.ChapterTocFrame;
import com.google.android.exoplayer2.metadata.id3.CommentFrame;
import com.google.android.exoplayer2.metadata.id3.GeobFrame;
import com.google.android.exoplayer2.metadata.id3.InternalFrame;
import com.google.android.exoplayer2.metadata.id3.MlltFrame;
import com.google.android.exoplayer2.metadata.id3.PrivFrame;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame;
import com.google.android.exoplayer2.metadata.mp4.MdtaMetadataEntry;
import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata;
import com.google.android.exoplayer2.metadata.mp4.SmtaMetadataEntry;
import com.google.android.exoplayer2.metadata.scte35.PrivateCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand;
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;

/**
 * Provides factory methods for creating instances and arrays of certain
 * types from a Parcel, selected by the type index given at construction.
 */
public final class ParcelCreator implements Parcelable.Creator {

	public final int type;

	/**
	 * The index is not range-checked, so any value outside 0 to 17 silently selects the Entry
	 * branch in both methods.
	 */
	public ParcelCreator(int type) {
		this.type = type;
	}

	@Override
	public final Object createFromParcel(Parcel type) {
		// Here the parameter named type is the Parcel being read, while this.type is the index
		// chosen at construction.
		switch (this.type) {
			case 0: {
				return new ChapterTocFrame(type);
			}
			case 1: {
				return new CommentFrame(type);
			}
			case 2: {
				return new GeobFrame(type);
			}
			case 3: {
				return new InternalFrame(type);
			}
			case 4: {
				return new MlltFrame(type);
			}
			case 5: {
				return new PrivFrame(type);
			}
			case 6: {
				return new TextInformationFrame(type);
			}
			case 7: {
				return new UrlLinkFrame(type);
			}
			case 8: {
				return new MdtaMetadataEntry(type);
			}
			case 9: {
				return new MotionPhotoMetadata(type);
			}
			case 10: {
				return new SmtaMetadataEntry(type);
			}
			case 11: {
				return new PrivateCommand(type);
			}
			case 12: {
				return new SpliceInsertCommand(type);
			}
			case 13: {
				// This branch reads nothing from the parcel, so the parcel position is left
				// unchanged.
				return new SpliceNullCommand();
			}
			case 14: {
				return new SpliceScheduleCommand(type);
			}
			case 15: {
				// The two longs are read in this order and passed to the constructor in the same
				// order, so the writer must have written them in that order.
				long first = type.readLong();
				long second = type.readLong();
				return new TimeSignalCommand(first, second);
			}
			case 16: {
				return new TrackGroup(type);
			}
			case 17: {
				return new TrackGroupArray(type);
			}
		}
		// The default branch resets all three fields before filling them from the parcel, so b
		// stays null unless the flag below is 1.
		Entry entry = new Entry();
		entry.a = 0.0f;
		entry.b = null;
		entry.c = 0.0f;
		// c is read before a, and this read order must match the order in which the parcel was
		// written, or the two floats are swapped.
		entry.c = type.readFloat();
		entry.a = type.readFloat();
		// Only a flag of exactly 1 reads a Parcelable into b, and any other value, such as 0,
		// leaves b null.
		int hasData = type.readInt();
		if (hasData == 1) {
			// The Parcelable's class is resolved with the class loader that loaded ParcelCreator.
			ClassLoader classLoader = ParcelCreator.class.getClassLoader();
			Parcelable data = type.readParcelable(classLoader);
			entry.b = data;
		}
		return entry;
	}

	@Override
	public final Object[] newArray(int type) {
		switch (this.type) {
			case 0: {
				return new ChapterTocFrame[type];
			}
			case 1: {
				return new CommentFrame[type];
			}
			case 2: {
				return new GeobFrame[type];
			}
			case 3: {
				return new InternalFrame[type];
			}
			case 4: {
				return new MlltFrame[type];
			}
			case 5: {
				return new PrivFrame[type];
			}
			case 6: {
				return new TextInformationFrame[type];
			}
			case 7: {
				return new UrlLinkFrame[type];
			}
			case 8: {
				return new MdtaMetadataEntry[type];
			}
			case 9: {
				return new MotionPhotoMetadata[type];
			}
			case 10: {
				return new SmtaMetadataEntry[type];
			}
			case 11: {
				return new PrivateCommand[type];
			}
			case 12: {
				return new SpliceInsertCommand[type];
			}
			case 13: {
				return new SpliceNullCommand[type];
			}
			case 14: {
				return new SpliceScheduleCommand[type];
			}
			case 15: {
				return new TimeSignalCommand[type];
			}
			case 16: {
				return new TrackGroup[type];
			}
			case 17: {
				return new TrackGroupArray[type];
			}
		}
		// The fallback keeps newArray consistent with the Entry default in createFromParcel.
		return new Entry[type];
	}
}
