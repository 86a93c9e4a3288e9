package `in`.fendeza.ui.tracksymptom

const val EDIT_SYMPTOM_REMINDER_FRAGMENT = "EDIT_SYMPTOM_REMINDER_FRAGMENT"
/**
 * Reminder kinds. These two values must stay distinct.
 */
const val REMINDER_FOR_SYMPTOMS = 1
const val REMINDER_FOR_PEAKFLOW = 2
