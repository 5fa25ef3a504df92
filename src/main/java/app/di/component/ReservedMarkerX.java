package app.di.component;

/** Empty placeholder class. */
class ReservedMarkerX {

}
