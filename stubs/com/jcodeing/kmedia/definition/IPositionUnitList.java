// Stand-in for KMedia (com.jcodeing.kmedia), written from this project's callers.
package com.jcodeing.kmedia.definition;

/**
 * Sections of a media item ("position units", e.g. sentences), each from a start to an end
 * position in milliseconds. The player reports which unit playback is in.
 */
public interface IPositionUnitList {

    int positionUnitSize();

    long getStartPosition(int posUnitIndex);

    long getEndPosition(int posUnitIndex);
}
