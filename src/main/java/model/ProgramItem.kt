package model

/** A row of the home tab's list, under its header. */
class ProgramItem
