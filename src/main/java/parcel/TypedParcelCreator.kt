/*
 * Rebuilds objects of many unrelated classes from a Parcel, choosing the class by an integer code
 * fixed when the creator is constructed. createFromParcel and newArray switch on the same code, so
 * each code must name the same class in both. Codes 0 to 28 are listed, and any other value falls
 * through to GoogleAuthCredential. Some codes hand the Parcel to the target class's own
 * constructor, while others read the fields here one by one. For those, the read order must match
 * the order the matching writer used.
 */
package parcel

import android.content.Intent
import android.content.IntentSender
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.os.ResultReceiver
import android.util.SparseBooleanArray
import android.util.SparseIntArray

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.media3.container.MdtaMetadataEntry
import androidx.media3.container.Mp4LocationData
import androidx.media3.container.Mp4OrientationData
import androidx.media3.container.Mp4TimestampData
import androidx.media3.container.XmpData
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.scheduler.Requirements
import androidx.media3.extractor.metadata.id3.UrlLinkFrame
import androidx.media3.extractor.metadata.mp4.MotionPhotoMetadata
import androidx.media3.extractor.metadata.mp4.SmtaMetadataEntry
import androidx.media3.extractor.metadata.scte35.PrivateCommand
import androidx.media3.extractor.metadata.scte35.SpliceInsertCommand
import androidx.media3.extractor.metadata.scte35.SpliceNullCommand
import androidx.media3.extractor.metadata.scte35.SpliceScheduleCommand
import androidx.media3.extractor.metadata.scte35.TimeSignalCommand
import androidx.media3.extractor.metadata.vorbis.VorbisComment
import androidx.versionedparcelable.ParcelImpl

import com.google.android.gms.cloudmessaging.zzd
import com.google.android.gms.common.internal.BinderWrapper
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.fido.fido2.api.common.zzax
import com.google.android.gms.fido.fido2.api.common.zzay
import com.google.android.material.badge.BadgeState
import com.google.android.material.internal.ParcelableSparseBooleanArray
import com.google.android.material.internal.ParcelableSparseIntArray
import com.google.firebase.auth.GithubAuthCredential
import com.google.firebase.auth.GoogleAuthCredential
import com.elvalio.itelmobiledialer.database.entity.ContactEntity
import com.elvalio.itelmobiledialer.util.Country

import receiver.ReceiverConstants
import receiver.ReceiverInterface
import receiver.ReceiverProxy

import java.util.Locale

/**
 * One instance serves one class. type is read on every call and never changes, so a creator built
 * with 17 always yields ContactEntity objects and ContactEntity arrays.
 */
class TypedParcelCreator(val type: Int) : Parcelable.Creator<Any?> {
    /**
     * Every branch asserts that source is non-null with !!, so a null Parcel throws
     * NullPointerException at the first read rather than returning null. Each read advances the
     * Parcel's data position, so a branch that reads too few or too many values leaves the data
     * that follows misaligned.
     */
    override fun createFromParcel(source: Parcel?): Any? {
        return when (type) {
            0 -> UrlLinkFrame(source!!)
            1 -> MotionPhotoMetadata(source!!)
            2 -> SmtaMetadataEntry(source!!)
            3 -> {
                // The entry count comes first, followed by a length-prefixed key array and a
                // length-prefixed value array. readIntArray and readBooleanArray throw if the
                // stored length differs from size, and a negative size throws when the arrays are
                // allocated.
                val size = source!!.readInt()
                val sa: SparseBooleanArray = ParcelableSparseBooleanArray(size)
                val keys = IntArray(size)
                val values = BooleanArray(size)
                source.readIntArray(keys)
                source.readBooleanArray(values)
                // Keys and values are paired by index. With size 2, keys [5, 9] and values [true,
                // false], this runs put(5, true) and then put(9, false). A repeated key keeps the
                // later value.
                for (i in 0 until size) {
                    sa.put(keys[i], values[i])
                }
                sa
            }

            4 -> {
                // Same layout and pairing as code 3, except that the values are an int array
                // instead of a boolean array.
                val size = source!!.readInt()
                val sa: SparseIntArray = ParcelableSparseIntArray(size)
                val keys = IntArray(size)
                val values = IntArray(size)
                source.readIntArray(keys)
                source.readIntArray(values)
                for (i in 0 until size) {
                    sa.put(keys[i], values[i])
                }
                sa
            }

            5 -> {
                val country = Country()
                // Three strings and then one int are read in a fixed order: name, isoCode,
                // dialCode, flagResId.
                country.name = source!!.readString()
                country.isoCode = source.readString()
                country.dialCode = source.readString()
                country.flagResId = source.readInt()
                country
            }

            6 -> {
                val resultReceiver = ResultReceiver()
                // A null binder skips the lookup below and leaves intf null.
                val binder = source!!.readStrongBinder()
                // Static read that triggers class initialization
                @Suppress("UNUSED_VARIABLE")
                val receiverCode = ReceiverConstants.code
                var intf: ReceiverInterface? = null
                if (binder != null) {
                    // When the binder lives in this process, queryLocalInterface returns the local
                    // object, which is used directly. Otherwise a ReceiverProxy wraps the remote
                    // binder.
                    val proxied: IInterface? = binder.queryLocalInterface(ReceiverInterface.DESCRIPTOR)
                    if (proxied != null && proxied is ReceiverInterface) {
                        intf = proxied
                    } else {
                        intf = ReceiverProxy()
                        intf.remote = binder
                    }
                }
                resultReceiver.a = intf
                resultReceiver
            }
            7 -> PrivateCommand(source!!)
            8 -> SpliceInsertCommand(source!!)
            9 -> SpliceNullCommand()
            10 -> SpliceScheduleCommand(source!!)
            // Two longs are read and passed to the constructor in the order they were written.
            11 -> TimeSignalCommand(source!!.readLong(), source.readLong())
            12 -> VorbisComment(source!!)
            13 -> { // ActivityResult.CREATOR
                val newSource = source!!
                val resultCode = newSource.readInt()
                // An int flag comes before the optional Intent. A value of 0 means no Intent was
                // written and data is null; any other value means an Intent follows.
                val data = if (newSource.readInt() != 0) {
                    Intent.CREATOR.createFromParcel(newSource)
                } else {
                    null
                }

                ActivityResult(resultCode, data)
            }
            14 -> {
                // The cast throws if the stored value is null or not an IntentSender. The Intent
                // read next may be null, and the two ints go to the constructor in the order they
                // are read.
                val intentSender = source!!.readParcelable<Parcelable>(IntentSender::class.java.classLoader) as IntentSender
                val cls = Intent::class.java.classLoader
                IntentSenderRequest(
                    intentSender,
                    source.readParcelable<Intent>(cls),
                    source.readInt(),
                    source.readInt()
                )
            }

            15 -> {
                DownloadRequest(source!!)
            }
            16 -> {
                // The whole object is restored from a single int.
                Requirements(source!!.readInt())
            }
            17 -> {
                // Defaults are set first and then replaced by the values read below. The reads
                // follow a fixed sequence of strings and bytes that must match the writer exactly.
                val contactEntity = ContactEntity(0)
                contactEntity.contactId = ""
                contactEntity.name = ""
                contactEntity.number = ""
                contactEntity.photoUri = null
                contactEntity.normalizedNumber = ""
                contactEntity.isFavorite = false
                contactEntity.thumbnailUri = null
                contactEntity.accountType = null
                contactEntity.isBlocked = false
                contactEntity.isVisible = true
                contactEntity.contactId = source!!.readString()
                contactEntity.lookupKey = source.readString()
                contactEntity.name = source.readString()
                contactEntity.number = source.readString()
                contactEntity.photoUri = source.readString()
                contactEntity.normalizedNumber = source.readString()
                // Booleans travel as bytes: 0 is false and any other value is true. The same rule
                // applies to isBlocked and isVisible below.
                contactEntity.isFavorite = source.readByte() != 0.toByte()
                contactEntity.email = source.readString()
                contactEntity.label = source.readString()
                contactEntity.thumbnailUri = source.readString()
                contactEntity.accountType = source.readString()
                contactEntity.isBlocked = source.readByte() != 0.toByte()
                contactEntity.isVisible = source.readByte() != 0.toByte()
                contactEntity.firstName = source.readString()
                contactEntity.lastName = source.readString()
                contactEntity.company = source.readString()
                contactEntity.address = source.readString()
                contactEntity.note = source.readString()
                contactEntity
            }
            18 -> {/*ParcelImpl.CREATOR*/
                ParcelImpl(source!!)
            }
            19 -> {
                zzd(source!!.readStrongBinder())
            }
			20 -> {
				BinderWrapper(source!!)
			}
			21 -> {
				// Several fields get preset values before the reads. Each of those fields is then
				// overwritten from the Parcel further down.
				val res = BadgeState.State()
				res.i = 255
				res.k = -2
				res.l = -2
				res.m = -2
				res.t = true
				// The read order is: an int, seven nullable Ints, an int, a string, three ints,
				// two strings, an int, ten nullable Ints, a nullable Boolean, a Locale, a nullable
				// Boolean and a nullable Int. Any change must be mirrored on the writing side.
				res.a = source!!.readInt()
				// Nullable values travel as Serializable objects. A written null comes back as
				// null and passes the nullable cast, while a value of any other type makes the
				// cast throw ClassCastException.
				res.b = source.readSerializable() as Int?
				res.c = source.readSerializable() as Int?
				res.d = source.readSerializable() as Int?
				res.e = source.readSerializable() as Int?
				res.f = source.readSerializable() as Int?
				res.g = source.readSerializable() as Int?
				res.h = source.readSerializable() as Int?
				res.i = source.readInt()
				res.j = source.readString()
				res.k = source.readInt()
				res.l = source.readInt()
				res.m = source.readInt()
				res.o = source.readString()
				res.p = source.readString()
				res.q = source.readInt()
				res.s = source.readSerializable() as Int?
				res.u = source.readSerializable() as Int?
				res.v = source.readSerializable() as Int?
				res.w = source.readSerializable() as Int?
				res.x = source.readSerializable() as Int?
				res.y = source.readSerializable() as Int?
				res.z = source.readSerializable() as Int?
				res.C = source.readSerializable() as Int?
				res.A = source.readSerializable() as Int?
				res.B = source.readSerializable() as Int?
				res.t = source.readSerializable() as Boolean?
				res.n = source.readSerializable() as Locale?
				res.D = source.readSerializable() as Boolean?
				res.E = source.readSerializable() as Int?

				res
			}
			22 -> MdtaMetadataEntry(source!!)
			23 -> Mp4LocationData(source!!)
			24 -> Mp4OrientationData(source!!)
			25 -> Mp4TimestampData(source!!)
			26 -> XmpData(source!!)
			27 -> {
				// readString may return null, and that value is passed to zzay.zza unchanged.
				val value = source!!.readString()
				try {
					zzay.zza(value)
				} catch (e: zzax) {
					// The zzax failure is wrapped in RuntimeException, so it reaches the caller of
					// createFromParcel with the original exception as its cause.
					throw RuntimeException(e)
				}
			}
			28 -> {
				val parcel: Parcel = source!!
				var i: Int
				val readTokenPos = SafeParcelReader.y(parcel)
				var str: String? = null
				// The loop runs until the data position reaches readTokenPos. Each pass reads an
				// int header whose low 16 bits, taken by toChar, select the field. Header 1 is
				// read into str, and any other header is passed to SafeParcelReader.x.
				while (parcel.dataPosition() < readTokenPos) {
					i = parcel.readInt()
					if (i.toChar() != '\u0001') {
						SafeParcelReader.x(i, parcel)
					} else {
						// If header 1 appears twice, the later value wins. If it never appears,
						// str stays null and GithubAuthCredential receives null.
						str = SafeParcelReader.g(i, parcel)
					}
				}
				SafeParcelReader.l(readTokenPos, parcel)
				GithubAuthCredential(str)
			}
			else -> {
				// Any code outside 0 to 28, including negative codes, lands here.
				val parcel: Parcel = source!!
				var i: Int
				val readTokenPos = SafeParcelReader.y(parcel)
				var str2: String? = null
				var str: String? = null
				while (parcel.dataPosition() < readTokenPos) {
					i = parcel.readInt()
					// This is the same header loop as code 28, but with two fields: header 1 fills
					// str and header 2 fills str2. Other headers go to SafeParcelReader.x, and a
					// missing header leaves its string null.
					when (i.toChar()) {
						'\u0001' -> {
							str = SafeParcelReader.g(i, parcel)
						}
						'\u0002' -> {
							str2 = SafeParcelReader.g(i, parcel)
						}
						else -> {
							SafeParcelReader.x(i, parcel)
						}
					}
				}
				SafeParcelReader.l(readTokenPos, parcel)
				// The two strings are passed in header order, str first and then str2.
				GoogleAuthCredential(str, str2)
			}

        }
    }

	/**
	 * Uses the same code-to-class mapping as createFromParcel, including the GoogleAuthCredential
	 * fallback for unlisted codes. It returns an array of size nulls of that class, and a negative
	 * size throws.
	 */
	override fun newArray(size: Int): Array<out Any?> {
		return when (type) {
			0 -> {
				arrayOfNulls<UrlLinkFrame>(size)
			}

			1 -> {
				arrayOfNulls<MotionPhotoMetadata>(size)
			}

			2 -> {
				arrayOfNulls<SmtaMetadataEntry>(size)
			}

			3 -> {
				arrayOfNulls<ParcelableSparseBooleanArray>(size)
			}

			4 -> {
				arrayOfNulls<ParcelableSparseIntArray>(size)
			}

			5 -> {
				arrayOfNulls<Country>(size)
			}

			6 -> {
				arrayOfNulls<ResultReceiver>(size)
			}
			7 -> arrayOfNulls<PrivateCommand>(size)
			8 -> arrayOfNulls<SpliceInsertCommand>(size)
			9 -> arrayOfNulls<SpliceNullCommand>(size)
			10 -> arrayOfNulls<SpliceScheduleCommand>(size)
			11 -> arrayOfNulls<TimeSignalCommand>(size)
			12 -> arrayOfNulls<VorbisComment>(size)
			13 -> arrayOfNulls<ActivityResult>(size)
			14 -> arrayOfNulls<IntentSenderRequest>(size)
			15 -> arrayOfNulls<DownloadRequest>(size)
			16 -> arrayOfNulls<Requirements>(size)
			17 -> arrayOfNulls<ContactEntity>(size)
			18 -> arrayOfNulls<ParcelImpl>(size)
			19 -> arrayOfNulls<zzd>(size)
			20 -> arrayOfNulls<BinderWrapper>(size)
			21 -> arrayOfNulls<BadgeState.State>(size)
			22 -> arrayOfNulls<MdtaMetadataEntry>(size)
			23 -> arrayOfNulls<Mp4LocationData>(size)
			24 -> arrayOfNulls<Mp4OrientationData>(size)
			25 -> arrayOfNulls<Mp4TimestampData>(size)
			26 -> arrayOfNulls<XmpData>(size)
			27 -> arrayOfNulls<zzay>(size)
			28 -> arrayOfNulls<GithubAuthCredential>(size)
			else -> arrayOfNulls<GoogleAuthCredential>(size)
		}
	}
}
