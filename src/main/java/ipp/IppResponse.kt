package ipp

/**
 * The answer to one IPP request, created empty and handed out by a dependency resolver (see
 * cart.viewmodel.BalloonViewHelper) before the printer's reply is read into it.
 */
class IppResponse
