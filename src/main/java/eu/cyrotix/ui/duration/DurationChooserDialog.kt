/*
 * Lets the user pick a duration in weeks, days, hours and minutes from four spinners and reports
 * it back in milliseconds through a fragment result. onCreateDialog reads the starting duration
 * and type from the arguments, splits the duration into unit counts and preselects each spinner
 * with them. Selection listeners copy spinner positions into the four counter fields. onDismiss
 * turns the counters back into milliseconds and publishes them with the type name.
 */
package eu.cyrotix.ui.duration

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import eu.cyrotix.ui.R
import eu.cyrotix.ui.data.DurationType
import eu.cyrotix.ui.databinding.DialogDurationChooserBinding

class DurationChooserDialog : DialogFragment() {

    private lateinit var binding: DialogDurationChooserBinding
    /**
     * Each counter holds a spinner position, which equals the unit count because every adapter
     * lists 0..max in order. Only the listeners write these fields; onDismiss reads them.
     */
    private var weeks = 0
    private var days = 0
    private var hours = 0
    private var minutes = 0
    private lateinit var minutesAdapter: TimeAdapter
    private lateinit var hoursAdapter: TimeAdapter
    private lateinit var daysAdapter: TimeAdapter
    private lateinit var weeksAdapter: TimeAdapter
    private var durationType: DurationType? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layoutInflater = LayoutInflater.from(requireContext())
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_duration_chooser, null, false)

        val builder = AlertDialog.Builder(requireContext()).setView(binding.root)

        // The ranges are 0..52 weeks, 0..6 days, 0..23 hours and 0..59 minutes, so no unit's
        // maximum reaches one of the next larger unit.
        weeksAdapter = TimeAdapter(requireContext(), 52).apply {
            setDropDownViewResource(R.layout.list_duration)
        }
        daysAdapter = TimeAdapter(requireContext(), 6).apply {
            setDropDownViewResource(R.layout.list_duration)
        }
        hoursAdapter = TimeAdapter(requireContext(), 23).apply {
            setDropDownViewResource(R.layout.list_duration)
        }
        minutesAdapter = TimeAdapter(requireContext(), 59).apply {
            setDropDownViewResource(R.layout.list_duration)
        }
        // minuteSpinner shows the week list, weekSpinner the days, daySpinner the hours and
        // hourSpinner the minutes. The listeners below use the same pairing.
        binding.minuteSpinner.adapter = weeksAdapter
        binding.weekSpinner.adapter = daysAdapter
        binding.daySpinner.adapter = hoursAdapter
        binding.hourSpinner.adapter = minutesAdapter

        val args = DurationChooserDialogArgs.fromBundle(requireArguments())
        // valueOf throws IllegalArgumentException when args.type is not a DurationType constant
        // name.
        durationType = DurationType.valueOf(args.type)

        val duration = DurationChooserDialogArgs.fromBundle(requireArguments()).duration

        binding.title.text = getString(when (durationType) {
            DurationType.PARKING_TIME -> R.string.valuation_stop_time
            else -> R.string.duration_chooser_title
        })

        // Integer division and remainders split the milliseconds into whole units. For example,
        // 9,000,000 ms gives 0 weeks and 0 days, then 2 hours (9,000,000 / 3,600,000) with
        // 1,800,000 left over, then 30 minutes. Seconds and milliseconds are dropped.
        binding.minuteSpinner.setSelection((duration / (1000 * 60 * 60 * 24 * 7L)).toInt())
        val afterWeeks = duration % (1000 * 60 * 60 * 24 * 7)
        binding.weekSpinner.setSelection((afterWeeks / (1000 * 60 * 60 * 24L)).toInt())
        val afterDays = afterWeeks % (1000 * 60 * 60 * 24)
        binding.daySpinner.setSelection((afterDays / (1000 * 60 * 60L)).toInt())
        val afterHours = afterDays % (1000 * 60 * 60)
        binding.hourSpinner.setSelection((afterHours / (1000 * 60L)).toInt())

        binding.minuteSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                weeks = position
            }
            override fun onNothingSelected(p0: AdapterView<*>?) = Unit
        }

        binding.weekSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                days = position
            }
            override fun onNothingSelected(p0: AdapterView<*>?) = Unit
        }

        binding.daySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                hours = position
            }
            override fun onNothingSelected(p0: AdapterView<*>?) = Unit
        }

        binding.hourSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                minutes = position
            }
            override fun onNothingSelected(p0: AdapterView<*>?) = Unit
        }

        // The dialog window's default background is replaced with a transparent one, so only the
        // inflated layout shows.
        return builder.create().apply { window?.setBackgroundDrawableResource(android.R.color.transparent) }
    }

    /**
     * The builder sets no buttons, so the result is sent on every dismissal. Example: 1 week and 2
     * hours gives 604,800,000 + 7,200,000 = 612,000,000 ms.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val weeksMs = weeks * (1000 * 60 * 60 * 24 * 7L)
        val daysMs = days * 1000 * 60 * 60 * 24L
        val hoursMs = hours * 1000 * 60 * 60L
        val minutesMs = minutes * 1000 * 60L
        val duration = weeksMs.plus(daysMs).plus(hoursMs).plus(minutesMs)
        // A listener registered for "DURATION_CHANGED" receives the total and the enum name, which
        // tells it which duration was edited.
        setFragmentResult("DURATION_CHANGED", bundleOf(
            "DURATION" to duration,
            "DURATION_TYPE" to durationType?.name,
        ))
    }

    /**
     * The list holds max + 1 integers from 0 to max, so an item's position is its value.
     * list_duration is used for both the closed and the drop-down views.
     */
    class TimeAdapter(context: Context, max: Int) : ArrayAdapter<Int>(
        context,
        R.layout.list_duration,
        (0..max).toList(),
    )

}
