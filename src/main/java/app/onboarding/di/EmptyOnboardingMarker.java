package app.onboarding.di;

/**
 * Declares an empty package-private class with no fields, methods or constructors of its own.
 */
class EmptyOnboardingMarker {
}
