package app.sleeptimer

import app.databinding.TimePickerBindingBase
import app.dialog.BindingDialogFragment
import app.main.actions.ActivityHolder
import com.abnteam.karaokeofflinesinglyrics.R

class SleepTimerDialog : BindingDialogFragment<TimePickerBindingBase>() {

   lateinit var presenter: ActivityHolder

   companion object {
      const val DEFAULT_VALUE = 0
   }

   override fun initViews() {
      // Each picker index equals its displayed number, so timeoutMillis can use the picker values
      // directly as hours and minutes.
      val hour = Array(24) { "${it}" }
      val minute = Array(60) { "${it}" }

      binding.hourPicker.apply {
         maxValue = hour.size - 1
         binding.minPicker.maxValue = minute.size - 1
         displayedValues = hour
         binding.minPicker.displayedValues = minute
         // The set button is enabled once the chosen time is longer than zero.
         setOnValueChangedListener { _, _, _ -> binding.cancelButton.isEnabled = timeoutMillis > 0 }
      }

      binding.minPicker.apply {
         setOnValueChangedListener { _, _, _ -> binding.cancelButton.isEnabled = timeoutMillis > 0 }
      }

      // confirmButton is the negative button, which only closes; cancelButton (positive) sets
      // the timer to the chosen time.
      binding.confirmButton.setOnClickListener { dismiss() }
      binding.cancelButton.setOnClickListener {
         presenter.activity.setSleepTimer(timeoutMillis)
         dismiss()
      }
      binding.cancelButton.isEnabled = false
   }


   override fun getTheme() = R.style.RoundedCornersDialog
   override fun getLayoutRes() = R.layout.dialog_custom_sleep_timer

   // Selected hours and minutes converted to milliseconds.
   val timeoutMillis: Long
      get() {
         // Total seconds: 1 h 30 min gives (60 + 30) * 60 = 5400. Int arithmetic is enough because
         // the maximum is 1439 minutes, which is 86340 seconds.
         val metylky = binding.hourPicker.value * 60
         val milMinute = (metylky + binding.minPicker.value) * 60
         // The value becomes Long only at this step, so 5400 s gives 5,400,000 ms.
         return milMinute * 1000L
      }
}
