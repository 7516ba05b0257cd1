package onboarding

/** The onboarding sheet under the name the main activity uses. */
typealias OnboardingBottomSheetFragment = app.onboarding.OnboardingFragment
