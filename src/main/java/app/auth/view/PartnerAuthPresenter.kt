package app.auth.view

/**
 * The presenter the partner (Fenravo) sign-in and sign-up buttons are injected with.
 */
interface PartnerAuthPresenter : FenravoAuthPresenter
