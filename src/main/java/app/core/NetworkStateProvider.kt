/*
 * Builds the networkState value once, during construction. It does so by passing the monitor's
 * state stream through a fixed chain of wrapper calls. These take the given scheduler, the
 * operators held in NetworkStateOperators, and the consumer and action from Sa.c_2.
 */
package app.core

import app.client.info.NetworkInfoProvider
import app.network.NetworkMonitor
import app.operators.IndexedOperator
import io.reactivex.rxjava3.core.Scheduler

/** Provides information about the current network state.  */
class NetworkStateProvider(scheduler: Scheduler, networkMonitor: NetworkMonitor) :
	NetworkInfoProvider {
	override val networkState: Xa.z_2

	init {
		// Each following step takes the previous step's result as its first argument, so
		// reordering these lines changes the chain.
		val states = networkMonitor.state
		val scheduled = ObservableSupport.wrap(Xa.h_2(states, scheduler, 3))
		val mapped = Xa.n_2(scheduled, NetworkStateOperators.stateMapper, 1)
		val filtered = Xa.h_2(mapped, NetworkStateOperators.stateFilter, 2)
		val normalized = Xa.p_2(filtered, 0)
		val changed = Xa.h_2(normalized, NetworkStateOperators.changeFilter, 1)
		val consumer = Sa.c_2.c
		val action = Sa.c_2.b
		// The same consumer and action are passed again in the later handler call, where the
		// consumer moves to the second argument.
		val observed = Xa.j_2(changed, NetworkStateOperators.nextHandler, consumer, action)
		val transformed = Xa.h_2(observed, IndexedOperator(22), 0)
		val handled = Xa.j_2(transformed, consumer, NetworkStateOperators.errorHandler, action)
		this.networkState = Xa.z_2(Xa.w_2(handled))
	}
}
