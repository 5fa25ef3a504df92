package app.di.component;

/**
 * Declares no members and is referenced nowhere in these files.
 */
class EmptyComponentB {
}
