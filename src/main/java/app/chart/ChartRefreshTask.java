/*
 * Coroutine body bound to one chart view: when run, it shows the empty depot chart on that view
 * and clears the view's lineChartFlag. invoke builds a fresh task through create and runs it at
 * once with Unit as its result.
 */
package app.chart;

import app.coroutines.SuspendLambda;
import kotlin.coroutines.Continuation;
import coroutine.dispatch.CoroutineScope;
import de.oblefen.net.chart.mpandroidchart.FinnetChartView;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;

public final class ChartRefreshTask extends SuspendLambda implements Function2<Object, Object, Object> {

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// A failed resume result is rethrown here, before the view is touched.
		ResultKt.throwOnFailure(result);
		FinnetChartView.Companion mode = FinnetChartView.Companion;
		this.chartView.showEmptyDepotChart();
		this.chartView.lineChartFlag = false;
		return Unit.INSTANCE;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		return new ChartRefreshTask(this.chartView, completion);
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		// Each call goes through create, so every run uses a new task with its own continuation.
		return ((app.chart.ChartRefreshTask) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	public final FinnetChartView chartView;

	public ChartRefreshTask(FinnetChartView view, Continuation completion) {
		// Arity 2 matches the two arguments of the Function2 interface (scope and continuation).
		super(2, completion);
		chartView = view;
	}
}
