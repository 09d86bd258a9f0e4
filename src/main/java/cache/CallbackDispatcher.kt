/*
 * Maps one argument to a result, with the action chosen by id and applied to target. Several
 * branches record purchase and restore outcomes in Prefs and report them to PremiumActivity.
 * Others format type projections or descriptor elements as strings, fill serializer descriptor
 * builders, or tidy date-keyed preference sets. The rest cancel a job or store a node. Each
 * instance keeps one fixed id, so one object always runs the same branch.
 */
package cache

import android.content.Context

import com.apphud.sdk.Apphud
import com.apphud.sdk.ApphudPurchaseResult
import com.apphud.sdk.ApphudPurchasesRestoreResult
import com.apphud.sdk.internal.presentation.figma.FigmaViewViewModel
import com.apphud.sdk.internal.presentation.figma.FigmaWebViewActivity
import com.apphud.sdk.internal.presentation.rule.RuleWebViewActivity
import com.belromex.intrace.ui.PremiumActivity

import java.io.IOException

import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.y_2
import kotlin.reflect.KTypeProjection
import kotlin.text.MatchGroupCollection

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

import listeners.ResultListener

import ma.j0_2
import ma.k0

import prefs.Prefs

import restore.RestoreCallback

import ue.a1_2
import ue.m1_2
import ue.n1_2
import ue.w0

import ve.n_2

/**
 * Single-argument callback; [id] selects which action runs on [target].
 */
class CallbackDispatcher(val target: Any?, val id: Int) : (Any?) -> Any? {

    /**
     * Builds a dispatcher that cancels job when invoked, through branch 10; handle is not stored.
     */
    constructor(job: Job, handle: DisposableHandle) : this(job, 10)

    override fun invoke(p0: Any?): Any? {
        when (id) {
            0 -> {
                val cache = target as k_2
                p0 as IOException
                // Only sets the flag l on the k_2 instance; the IOException itself is not kept.
                cache.l = true
                return Unit
            }
            1 -> {
                val action = target as com.apphud.sdk.d_2
                return action.invoke()
            }
            2 -> {
                return FigmaViewViewModel.b(target as FigmaViewViewModel, p0 as ApphudPurchasesRestoreResult?)
            }
            3 -> {
                return FigmaWebViewActivity.g(target as FigmaWebViewActivity, p0 as ApphudPurchaseResult?)
            }
            4 -> {
                return RuleWebViewActivity.g(target as RuleWebViewActivity, p0 as ApphudPurchaseResult?)
            }
            5 -> {
                val storage = target as da.i
                val preferences = p0 as b1.c_2
                val countKey = da.i.c
                var totalCount = 0L
                for (entry in preferences.a().entries) {
                    // Values that are not sets, including the Long stored under countKey, are
                    // skipped.
                    if (entry.value is Set<*>) {
                        val prefsKey = entry.key as b1.e_2
                        val datesInPrefs = entry.value as Set<*>
                        // today comes from storage.b on the current time and is compared with the
                        // members of every Set-valued preference.
                        val today = storage.b(System.currentTimeMillis())
                        // A set that contains today is cut down to just today and counted; a set
                        // without today has its key removed. For example, three set entries, two
                        // of which hold today, end with two single-element sets and countKey set
                        // to 2.
                        if (datesInPrefs.contains(today)) {
                            preferences.d(prefsKey, java.util.Set.of(today))
                            totalCount += 1L
                            continue
                        }
                        preferences.c(prefsKey)
                    }
                }
                // With no set holding today, countKey is removed instead of being stored as zero.
                if (totalCount == 0L) {
                    preferences.c(countKey)
                } else {
                    preferences.d(countKey, totalCount)
                }
                return null
            }
            6 -> {
                val source = target as MatchGroupCollection
                return source[p0 as Int]
            }
            7 -> {
                val collection = target as AbstractCollection<*>
                // Writes "(this Collection)" for an element that is the collection itself, so
                // toString does not recurse without end.
                return if (p0 === collection) "(this Collection)" else p0.toString()
            }
            8 -> {
                target as y_2
                val projection = p0 as KTypeProjection
                val variance = projection.variance
                val type: Any? = projection.type
                // A null variance marks a star projection, which prints as "*".
                if (variance == null) {
                    return "*"
                }
                val typeText = (type as? y_2)?.c(true) ?: type.toString()
                // The ordinals follow KVariance: 0 is INVARIANT and prints as the bare type, 1 is
                // IN and 2 is OUT, each with its keyword in front.
                return when (variance.ordinal) {
                    0 -> typeText
                    1 -> "in $typeText"
                    2 -> "out $typeText"
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            9 -> {
                val factory = target as k0
                p0 as x0.b_2
                return j0_2(factory.a.a(null), null, null)
            }
            10 -> {
                val job = target as Job
                p0 as Throwable?
                job.cancel(null)
                return Unit
            }
            11 -> {
                val activity = (target as RestoreCallback).activity
                val result = p0 as ApphudPurchasesRestoreResult?
                if (result is ApphudPurchasesRestoreResult.Error) {
                    val error = result.error
                    Prefs.putBoolean("def_oo", false)
                    Prefs.putBoolean("def_soo", false)
                    val errorMessage = error.description()
                    error.errorCode
                    PremiumActivity.onRestoreResult(activity, false, errorMessage)
                } else if (result is ApphudPurchasesRestoreResult.Success) {
                    val subscriptions = result.subscriptions
                    val nonRenewingPurchases = result.purchases

                    // Only active subscriptions count, and among purchases only those that are
                    // active and not consumable.
                    val hasActiveSubscriptions = subscriptions.any { it.isActive() }
                    val hasActiveNonConsumablePurchases = nonRenewingPurchases.any { !it.isConsumable && it.isActive() }

                    // Flags are only ever set to true here, never cleared, so a flag that was
                    // already true survives a restore that finds nothing.
                    if (hasActiveNonConsumablePurchases) {
                        Prefs.putBoolean("def_oo", true)
                    }
                    if (hasActiveSubscriptions) {
                        Prefs.putBoolean("def_soo", true)
                    }

                    // Success is reported if either kind is active; otherwise the fixed message
                    // "No active purchases found" is sent.
                    if (hasActiveNonConsumablePurchases || hasActiveSubscriptions) {
                        PremiumActivity.onRestoreResult(activity, true, null)
                    } else {
                        PremiumActivity.onRestoreResult(activity, false, "No active purchases found")
                    }
                }
                return null
            }
            12 -> {
                val pending = target as ResultListener
                val productId = pending.second as String
                val activity = pending.first as PremiumActivity
                val result = p0 as ApphudPurchaseResult?

                if (Apphud.hasPremiumAccess()) {
                    Prefs.putBoolean("def_oo", true)
                    PremiumActivity.onPurchaseResult(activity, true, productId, null)
                } else {
                    Prefs.putBoolean("def_oo", false)
                    // Without premium access the result must not be null, or the !! throws.
                    val error = result!!.error
                    if (error != null) {
                        val errorCode = error.errorCode
                        // Error code 7 is treated like success and sets the flag back to true; any
                        // other code, including a null one, reports the error description as a
                        // failure.
                        if (errorCode != null && errorCode == 7) {
                            Prefs.putBoolean("def_oo", true)
                            PremiumActivity.onPurchaseResult(activity, true, productId, null)
                        } else {
                            val errorMessage = error.description()
                            error.errorCode
                            PremiumActivity.onPurchaseResult(activity, false, productId, errorMessage)
                        }
                    } else {
                        PremiumActivity.onPurchaseResult(activity, false, productId, "Unknown purchase error")
                    }
                }
                return null
            }
            13 -> {
                val serializer = target as qe.e_2
                val builder = p0 as se.a_2
                // Adds the elements "type" and "value". The second one's name embeds
                // serializer.a's simple name, giving for example
                // "kotlinx.serialization.Polymorphic<Foo>".
                se.a_2.a(builder, "type", m1_2.b)
                se.a_2.a(
                    builder, "value",
                    a.a_2.j(
                        "kotlinx.serialization.Polymorphic<" + serializer.a.simpleName + ">",
                        se.i.f, arrayOf<se.g_2>()
                    )
                )
                builder.b = emptyList<Any>()
                return Unit
            }
            14 -> {
                val descriptor = target as se.h_2
                val index = p0 as Int
                // Pairs the element name at index with i() of the element descriptor at the same
                // index, as "name: text".
                return descriptor.f[index] + ": " + descriptor.g[index].i()
            }
            15 -> {
                target as w0
                val builder = p0 as se.a_2
                builder.b = emptyList<Any>()
                return Unit
            }
            16 -> {
                val descriptor = target as a1_2
                val index = p0 as Int
                return descriptor.e[index] + ": " + descriptor.h(index).i()
            }
            17 -> {
                val serializer = target as n1_2
                val builder = p0 as se.a_2
                // Adds the elements "first", "second" and "third", in that order, each taking the
                // descriptor of the matching serializer.
                se.a_2.a(builder, "first", serializer.a_5.descriptor)
                se.a_2.a(builder, "second", serializer.b.descriptor)
                se.a_2.a(builder, "third", serializer.c.descriptor)
                return Unit
            }
            18 -> {
                val settings = target as v9.a_2
                val context = p0 as Context
                val preferencesName = settings.a
                val keysToMigrate = a1.l_2.a
                val migration = a1.k_2(keysToMigrate, null, 0)
                val cleanup = a1.j(3, null)
                val keys = z0.d_2.a
                // The context and settings.a are passed through together with the fixed keys,
                // migration and cleanup objects.
                return a.a_2.I(z0.c_2(context, preferencesName, keys, migration, cleanup))
            }
            19 -> {
                val encoder = target as we.x_2
                val node = p0 as n_2
                // The last entry of encoder.a is used as the String tag for N, so that list must
                // not be empty.
                encoder.N(encoder.a.last() as String, node)
                return Unit
            }
            else -> {
                // Any id not listed above, 20 or more, stores the node into ref.element.
                @Suppress("UNCHECKED_CAST")
                val ref = target as Ref.ObjectRef<n_2>
                val node = p0 as n_2
                ref.element = node
                return Unit
            }
        }
    }
}
