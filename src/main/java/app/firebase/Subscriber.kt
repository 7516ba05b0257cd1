package app.firebase

/** Firebase Sessions' SessionSubscriber: a product that wants to hear of new sessions (no member is called). */
interface Subscriber
