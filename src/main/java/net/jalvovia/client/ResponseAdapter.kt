package net.jalvovia.client

/** Ktor's ResponseAdapter (turns a raw response into the body a request asked for); the type its attribute key holds. */
interface ResponseAdapter
