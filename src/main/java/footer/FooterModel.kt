package footer

/** What a list adapter hands its fragment for the row below the list (none by default). */
interface FooterModel
