package model;

/** The view model a course-target layout accepts as its variable 127; the binding reads nothing from it. */
public class TextValue {
}
