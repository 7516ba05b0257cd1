package app.events

/** A Firebase Messaging analytics event, as the event encoder writes it. */
interface MessagingEvent
