package app.sizing;

/**
 * A size given one of four ways: unset ({@link UnsetDimension}), fill ({@link FillDimension}),
 * one float ({@link FloatDimension}) or a pair of floats ({@link FloatPairDimension}). Only those
 * four extend it.
 */
public abstract class Dimension {
    Dimension() {
    }
}
