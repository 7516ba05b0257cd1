package ui.cfdetail

import de.oblefen.net.data.model.Result

suspend fun CFBasedDetailViewModel.loadCalrolin(calrolin: Boolean, instrumentId: Int) {
    // Non-Success results must be Result.Error; failures leave calrolinLiveData unchanged.
    when (val result = useCase.getCalrolin(calrolin, instrumentId.toString())) {
        is Result.Success -> calrolinLiveData.value = result.data
        else -> showSnackBarMessage(result as Result.Error)
    }
}
