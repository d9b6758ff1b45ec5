/*
 * Runs one of many single-argument callbacks, picked by the integer a_5 and applied to the stored
 * object b. On each invoke call, the chosen branch casts b to the type it expects and casts p1 to
 * its argument type. A mismatched pair of a_5 and b therefore only fails with a ClassCastException
 * inside the branch. Branches forward to a static helper on another type, refresh fields and views
 * on a screen, fill in a serialization descriptor builder, or format a piece of text. The branch's
 * last expression is the value returned, and many branches return Unit.
 */
package androidx.room

import android.database.Cursor
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.datastore.core.CorruptionException
import builders.DescriptorFactory
import com.google.android.gms.appset.AppSetIdInfo
import com.ironsource.w8_2
import com.elvalio.itelmobiledialer.calllog.CallLogFragment
import com.elvalio.itelmobiledialer.dialer.R
import com.elvalio.itelmobiledialer.sms.NewSMSActivity
import com.elvalio.itelmobiledialer.sms.SMSHistoryFragmentActivity
import com.elvalio.itelmobiledialer.sms.ShowSMSDetailsActivity
import com.elvalio.itelmobiledialer.sms.viewmodel.ContactNumber
import com.elvalio.itelmobiledialer.util.ImageLoader
import com.evvilio.adapter.EvviLioMediationAdapter
import com.evvilio.adapter.listener.TapMindAdapterError
import com.evvilio.ads.banner.TapMindAdViewAdapterListener
import com.evvilio.ads.interstitial.TapMindInterstitialAdapterListener
import com.evvilio.ads.native_.TapMindNativeAdAdapterListener
import com.evvilio.ads.reward.TapMindRewardedAdapterListener
import com.unity3d.ads.adplayer.AndroidFullscreenWebViewAdPlayer
import com.unity3d.ads.core.data.datasource.AndroidAppSetIdDataSource
import com.unity3d.ads.core.data.datasource.CachedFIdDataSource
import com.unity3d.ads.core.data.datasource.MaxAdRevenueListener
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.events.AdRevenueObserver
import com.unity3d.ads.core.domain.events.LifecycleEventObserver
import com.unity3d.services.core.di.UnityAdsModule
import app.registry.LookupRegistry
import storage.DbConnection
import kotlin.coroutines.Continuation
import descriptors.DescriptorBuilder
import descriptors.DescriptorKind
import descriptors.ElementDescriptor
import descriptors.SimpleDescriptor
import kotlin.jvm.functions.Function0 as NullaryFunction
import kotlin.jvm.functions.Function1 as UnaryFunction
import handlers.ClickHandler
import kotlin.reflect.KVariance
import polymorphism.PolymorphicValueSerializer
import serializers.GeneratedDescriptor
import serializers.SingletonSerializer
import serializers.TextSerializer
import serializers.TripleValueSerializer

// Groups several single-argument lambdas; a_5 selects the one to run against b.
class b_2(
    @JvmField val b: Any,
    @JvmField val a_5: Int,
) : UnaryFunction<Any?, Any?> {

    /**
     * The result is whatever the selected branch yields. Any a_5 not listed, including negative
     * values or values above 28, falls through to the else branch, which expects b to be a
     * no-argument callable.
     */
    override fun invoke(p1: Any?): Any? {
        return when (a_5) {
            0 -> {
                val receiver = target() as androidx.work.impl.model.u_2
                val continuation = p1 as Continuation<*>
                // The receiver's call result is returned directly; the continuation cast only
                // checks the argument's type.
                receiver.call()
            }
            1 -> {
                val receiver = target() as androidx.constraintlayout.core.widgets.analyzer.f_2
                val db = p1 as DbConnection
                // The connection is stored on the receiver's field h, and the branch gives Unit
                // rather than the connection.
                receiver.h = db
                Unit
            }
            2 -> {
                val receiver = target() as z
                val result = p1 as e_2
                receiver.f(result)
            }
            3 -> {
                val receiver = target() as NullaryFunction<*>
                val continuation = p1 as Continuation<*>
                receiver.invoke()
            }
            4 -> {
                val receiver = target() as com.google.firebase.sessions.e0_2
                val e = p1 as CorruptionException
                // A corrupted store is logged as a warning rather than thrown. The branch then
                // returns a new d0_2 built from receiver.a.a(null) and two nulls.
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", e)
                com.google.firebase.sessions.d0_2(receiver.a.a(null), null, null)
            }
            5 -> {
                val receiver = target() as com.ironsource.sdk.controller.v_2
                val it = p1 as w8_2
                com.ironsource.sdk.controller.v_2.a(receiver, it)
            }
            6 -> {
                val receiver = target() as TapMindInterstitialAdapterListener
                val adapterError = p1 as TapMindAdapterError
                // Branches 6 to 9 each forward an adapter error to a different static method on
                // the mediation adapter, one per listener type: interstitial, banner view,
                // rewarded and native.
                EvviLioMediationAdapter.g(receiver, adapterError)
            }
            7 -> {
                val receiver = target() as TapMindAdViewAdapterListener
                val adapterError = p1 as TapMindAdapterError
                EvviLioMediationAdapter.e(receiver, adapterError)
            }
            8 -> {
                val receiver = target() as TapMindRewardedAdapterListener
                val adapterError = p1 as TapMindAdapterError
                EvviLioMediationAdapter.b(receiver, adapterError)
            }
            9 -> {
                val receiver = target() as TapMindNativeAdAdapterListener
                val adapterError = p1 as TapMindAdapterError
                EvviLioMediationAdapter.h(receiver, adapterError)
            }
            10 -> {
                val receiver = target() as AndroidFullscreenWebViewAdPlayer
                val throwable = p1 as Throwable
                // Branches 10, 12, 14, 15 and 16 hand a Throwable to a static helper together with
                // the receiver, and return whatever that helper returns.
                AndroidFullscreenWebViewAdPlayer.b(receiver, throwable)
            }
            11 -> {
                val receiver = target() as AndroidAppSetIdDataSource
                val result = p1 as AppSetIdInfo
                AndroidAppSetIdDataSource.b(receiver, result)
            }
            12 -> {
                val receiver = target() as CachedFIdDataSource
                val throwable = p1 as Throwable
                CachedFIdDataSource.a(receiver, throwable)
            }
            13 -> {
                val receiver = target() as Bundle
                val it = p1 as String
                // In this branch b is a Bundle and p1 a String; both go to the revenue listener's
                // static helper.
                MaxAdRevenueListener.a(receiver, it)
            }
            14 -> {
                val receiver = target() as AdRevenueObserver
                val throwable = p1 as Throwable
                AdRevenueObserver.a(receiver, throwable)
            }
            15 -> {
                val receiver = target() as LifecycleEventObserver
                val throwable = p1 as Throwable
                LifecycleEventObserver.a(receiver, throwable)
            }
            16 -> {
                val receiver = target() as DiagnosticEventRepository
                val throwable = p1 as Throwable
                UnityAdsModule.b(receiver, throwable)
            }
            17 -> {
                val receiver = target() as CallLogFragment
                val cursor = p1 as Cursor?
                receiver.cursor = cursor
                // The adapter gets the same cursor that was just saved on the fragment, which may
                // be null.
                val adapter = receiver.callLogAdapter
                adapter.g(cursor)
                // A null cursor counts as zero rows, which hides the list. For example, a cursor
                // with 12 rows sets newLoadVersion to 12 and shows the list.
                val total = cursor?.count ?: 0
                receiver.newLoadVersion = total
                // 0 and 8 are View.VISIBLE and View.GONE.
                receiver.listView?.visibility = if (receiver.newLoadVersion != 0) 0 else 8
                // The scroll position is restored only when the item count differs from the last
                // load. Updating lastLoadVersion here stops a reload with the same count from
                // jumping the list back.
                if (receiver.newLoadVersion != receiver.lastLoadVersion) {
                    receiver.listView?.setSelectionFromTop(receiver.scrollPosition, receiver.scrollOffset)
                    receiver.lastLoadVersion = receiver.newLoadVersion
                    receiver.listUnchanged = false
                } else {
                    // listUnchanged marks that this load had the same row count as the previous
                    // one, so the saved scroll position was not applied.
                    receiver.listUnchanged = true
                }
                Unit
            }
            18 -> {
                val receiver = target() as NewSMSActivity
                val data = p1 as List<*>
                // The number row is cleared and rebuilt on every update, so numbers removed from
                // the list never stay on screen. An empty list hides the row instead.
                receiver.showNumbers.removeAllViews()
                if (data.isEmpty()) {
                    receiver.showNumbers.visibility = 8
                } else {
                    receiver.showNumbers.visibility = 0
                    var index = 0
                    for (item in data) {
                        // Each item captures its own position for its remove button. For the third
                        // number in the list, currentIndex is 2.
                        val currentIndex = index++
                        val contact = item as ContactNumber
                        val itemView = receiver.getLayoutInflater().inflate(R.layout.sms_number_item, receiver.showNumbers, false)
                        val numberText = itemView.findViewById<android.view.View>(R.id.number) as TextView
                        val avatar = itemView.findViewById<android.view.View>(R.id.contact_image) as ImageView
                        // A contact with an empty name shows its number both as the label and as
                        // the name passed to the image loader.
                        val displayName = if (contact.name.isEmpty()) contact.number else contact.name
                        // The photo URI is looked up by number in a global registry. A missing
                        // entry gives null, which is passed on to the image loader.
                        val photoUri = LookupRegistry.lookup[contact.number] as String?
                        ImageLoader.loadContactImage(receiver, photoUri, avatar, displayName)
                        numberText.text = displayName
                        val removeButton = itemView.findViewById<android.view.View>(R.id.remove_button) as Button
                        removeButton.setOnClickListener(ClickHandler(receiver, currentIndex, 0))
                        receiver.showNumbers.addView(itemView)
                    }
                }
                Unit
            }
            19 -> {
                val receiver = target() as SMSHistoryFragmentActivity
                val data = p1 as List<*>
                val adapter = receiver.adapter
                // The adapter's items are replaced in place and the whole list is redrawn, so the
                // adapter object stays the same.
                adapter.items.clear()
                adapter.items.addAll(data as Collection<Nothing>)
                adapter.notifyDataSetChanged()
                val isEmpty = data.isEmpty()
                // Exactly one of the empty view and the list is visible after each update.
                receiver.emptyView?.visibility = if (isEmpty) 0 else 8
                receiver.recycler.visibility = if (!isEmpty) 0 else 8
                Unit
            }
            20 -> {
                val receiver = target() as ShowSMSDetailsActivity
                val data = p1 as List<*>
                val adapter = receiver.adapter
                adapter.items.clear()
                adapter.items.addAll(data as Collection<Nothing>)
                adapter.notifyDataSetChanged()
                // The list scrolls to its last item. For an empty list, size minus one is -1,
                // which is clamped to position 0.
                val position = data.size - 1
                receiver.recycler.scrollToPosition(if (position < 0) 0 else position)
                val isEmpty = data.isEmpty()
                receiver.emptyView?.visibility = if (isEmpty) 0 else 8
                receiver.recycler.visibility = if (!isEmpty) 0 else 8
                Unit
            }
            21 -> {
                val receiver = target() as PolymorphicValueSerializer
                val builder = p1 as DescriptorBuilder
                // The polymorphic descriptor gets two elements: a type string, then the value. The
                // value's descriptor name embeds the base class simple name; a base class Shape
                // gives kotlinx.serialization.Polymorphic<Shape>.
                DescriptorBuilder.addElement(builder, "type", TextSerializer.descriptor)
                DescriptorBuilder.addElement(builder, "value", DescriptorFactory.buildDescriptor(
                    "kotlinx.serialization.Polymorphic<" + (receiver.baseClass as kotlin.jvm.internal.ClassReference).simpleName + ">",
                    DescriptorKind.instance,
                    arrayOf<ElementDescriptor>()
                ))
                // The serializer's annotations are copied onto the descriptor being built.
                builder.annotations = receiver.annotations
                Unit
            }
            22 -> {
                val receiver = target() as SimpleDescriptor
                val index = p1 as Int
                // This builds a label for one element, such as "id: Int". An index outside the
                // element arrays throws from the array access.
                receiver.elementNames[index] + ": " + receiver.elementDescriptors[index].typeName()
            }
            23 -> {
                val receiver = target() as SingletonSerializer
                val builder = p1 as DescriptorBuilder
                // The only step here is attaching the annotation list; no elements are added.
                builder.annotations = receiver.annotationList as List<Annotation>
                Unit
            }
            24 -> {
                val receiver = target() as GeneratedDescriptor
                val index = p1 as Int
                // This is the same label format as branch 22, but the element descriptor comes
                // from elementAt instead of an array.
                receiver.elementNames[index] + ": " + receiver.elementAt(index).typeName()
            }
            25 -> {
                val receiver = target() as TripleValueSerializer
                val builder = p1 as DescriptorBuilder
                // The three component descriptors are added in the order first, second, third.
                DescriptorBuilder.addElement(builder, "first", receiver.first.getDescriptor())
                DescriptorBuilder.addElement(builder, "second", receiver.second.getDescriptor())
                DescriptorBuilder.addElement(builder, "third", receiver.third.getDescriptor())
                Unit
            }
            26 -> {
                val receiver = target() as kotlin.collections.AbstractCollection<*>
                // This stops a collection that contains itself from recursing forever while
                // printing. A null element prints as "null" through the nullable toString.
                if (p1 === receiver) "(this Collection)" else p1.toString()
            }
            27 -> {
                val receiver = target() as ArrayList<String>
                val it = p1 as String
                // Each string passed in is appended to b, so b gathers every value this callback
                // receives.
                receiver.add(it)
                Unit
            }
            28 -> {
                val receiver = target() as kotlin.jvm.internal.TypeReference
                val projection = p1 as kotlin.reflect.KTypeProjection
                val projectionVariance = projection.variance
                val projectionType = projection.type
                // This renders one type argument, and a null variance means a star projection. For
                // example, OUT with type String gives "out String", IN gives "in String", and
                // INVARIANT gives just "String".
                if (projectionVariance == null) {
                    "*"
                } else {
                    val typeText = projectionType.toString()
                    when (projectionVariance) {
                        KVariance.INVARIANT -> typeText
                        KVariance.IN -> "in " + typeText
                        KVariance.OUT -> "out " + typeText
                    }
                }
            }
            else -> {
                val receiver = target() as com.unity3d.services.core.di.e_2
                // p1 is ignored here; the result of the receiver's invoke is returned.
                receiver.invoke()
            }
        }
    }

    /**
     * b is returned unchanged, and every branch casts it to the type that branch expects.
     */
    private fun target(): Any = b
}
