package entity

/** The envelope group's view model and adapter share one envelope type. */
typealias EnvelopItem = envelop.EnvelopGroupItem
