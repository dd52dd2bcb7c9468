/*
 * Response shapes for a video with its quiz question, and for the reward an answer earns.
 */
package com.renrora.video.entity

/**
 * isAnswer is the one var, so a video's answered state can change in place. Every parameter has a
 * default, so VideoResponse() builds an empty one.
 */
data class VideoResponse(
    val id: Long = 0,
    val title: String = "",
    val videoUrl: String = "",
    val coverUrl: String = "",
    var isAnswer: Boolean = false,
    val question: String = "",
    val options: List<String> = emptyList(),
    /** The index of the right one of options. */
    val answer: Int = 0
)

/** The reward of an answered question: cash in yuan and gold points. */
data class AnswerResponse(val cash: String? = "", val points: Int = 0)
