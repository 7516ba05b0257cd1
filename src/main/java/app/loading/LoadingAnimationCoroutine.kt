/*
 * Starts three image animations on the loading screen at once, each handing a LoadingAnimationTask
 * with its own index to run when it ends.
 */
package app.loading

import de.oblefen.net.loading.LoadingActivity

/**
 * Coroutine body that runs the loading screen animations.
 */
suspend fun loadingAnimationCoroutine(activity: LoadingActivity) {
    try {
        activity.binding.transitionImageView
            .animate()
            .scaleX(1.3f)
            .scaleY(1.3f)
            .setDuration(200L)
            .withEndAction(LoadingAnimationTask(activity, 0))

        // By duration the end actions fire in index order 0, 2, 1 at 200, 500 and 800 ms.
        activity.binding.slowFadeImageView
            .animate()
            .scaleX(4f)
            .scaleY(4f)
            .alpha(0f)
            .setDuration(800L)
            .withEndAction(LoadingAnimationTask(activity, 1))

        activity.binding.fastFadeImageView
            .animate()
            .scaleX(4f)
            .scaleY(4f)
            .alpha(0f)
            .setDuration(500L)
            .withEndAction(LoadingAnimationTask(activity, 2))
    } catch (_: Exception) {
    }
}
