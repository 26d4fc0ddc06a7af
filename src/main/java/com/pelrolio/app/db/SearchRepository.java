package com.pelrolio.app.db;

/**
 * The lock the repositories' getInstance methods (and VoicePlayer) create their single
 * instance under.
 */
public class SearchRepository {
}
