/*
 * Shows instructions for the car bonuses that the navigation arguments enable, refuel and/or wash.
 * Each instruction layout is inflated during onCreateView and its root is appended to carBonusList
 * in this fragment's binding. Sections are filled with points built by InstructionUtils, some
 * styled through SpanHelper, and the wash section has a clickable text that opens a PDF URI
 * through an ACTION_VIEW intent. Once the view exists, the fragment posts a CAR_EXPLAINER fragment
 * result so a listener for that key learns the explainer was shown.
 */
package eu.cyrotix.ui.bonus

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import eu.cyrotix.base.ui.utils.InstructionUtils
import eu.cyrotix.base.ui.utils.SpanHelper
import eu.cyrotix.base.ui.utils.font
import eu.cyrotix.base.ui.utils.hide
import eu.cyrotix.base.ui.utils.size
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.databinding.DialogRefuelInstructionBinding
import eu.cyrotix.ui.databinding.DialogWashInstructionBinding
import eu.cyrotix.ui.databinding.FragmentCarBonusBinding
import eu.cyrotix.ui.databinding.ViewWashCarImagesBinding
import eu.cyrotix.ui.utils.BaseColor

/**
 * Uses the plain BaseViewModel because the screen only renders text chosen by its arguments.
 */
class CarBonusFragment : BaseFragment<BaseViewModel, FragmentCarBonusBinding>(
    BaseViewModel::class
) {
    override val layoutId: Int = R.layout.fragment_car_bonus
    override val themeColor: BaseColor = BaseColor.PRIMARY

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The base view is created first and returned at the end. The sections below are appended
        // into binding.carBonusList only after this call.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Throws IllegalArgumentException if either flag is missing. When both flags are false,
        // nothing is added to the list.
        CarBonusFragmentArgs.fromBundle(requireArguments()).run {

            if(hasRefuelBonus){
                // Inflated with attachToRoot false, so container only supplies layout params. The
                // root's first child is then removed, and the root is attached by hand to
                // carBonusList.
                DialogRefuelInstructionBinding.inflate(LayoutInflater.from(requireContext()), container, false).run {
                    (root as LinearLayout).removeViewAt(0)
                    titleText.text = InstructionUtils.formatCurrencySpan(requireContext(), 10)

                    // The refuel section gets a single text point in its first step.
                    this.refuelStep1.addPoint(
                        InstructionUtils.inflateTextPoint(
                            context = requireContext(),
                            root = container,
                            text = R.string.refuel_step_1_1
                        )
                    )
                    // Refuel is appended before wash, so when both flags are true the refuel
                    // instructions appear first.
                    binding.carBonusList.addView(root)
                }
            }

            // Same pattern as refuel: inflate detached, drop the root's first child, then hide the
            // report button row. The four wash steps are filled in order.
            if(hasWashBonus){
                DialogWashInstructionBinding.inflate(
                    LayoutInflater.from(requireContext()), container, false
                ).run {
                    (root as LinearLayout).removeViewAt(0)
                    reportButtonLayout.hide()
                    titleText.text = InstructionUtils.formatCurrencySpan(requireContext(), 40)

                    // Step 1 gets four points, and only the first one has a span for its helper
                    // substring.
                    this.washStep1.run {
                        val stepText = getString(R.string.wash_step_1_1)
                        val stepHelperText = getString(R.string.wash_step_1_1_helper)
                        addPoint(
                            point = InstructionUtils.inflateTextPointWithSpan(
                                context = requireContext(),
                                root = container,
                                span = SpanHelper(
                                    text = stepText, view = TextView(requireContext())
                                ).run {
                                    // The extra-small size covers the helper's position inside the
                                    // step text. For step text "Open door (tap)" and helper
                                    // "(tap)", start is 10 and end is 15. The helper string has to
                                    // occur verbatim in the step string for this range.
                                    addStyles(
                                        start = stepText.indexOf(stepHelperText),
                                        end = stepText.indexOf(stepHelperText) + stepHelperText.length,
                                        size(R.dimen.text_xsmall)
                                    )
                                    buildSpannable()
                                },
                                hasLinks = false
                            )
                        )

                        addPoint(
                            point = InstructionUtils.inflateTextPoint(
                                context = requireContext(),
                                root = container,
                                text = R.string.wash_step_1_2
                            )
                        )
                        addPoint(
                            point = InstructionUtils.inflateTextPoint(
                                context = requireContext(),
                                root = container,
                                text = R.string.wash_step_1_3
                            )
                        )
                        addPoint(
                            point = InstructionUtils.inflateTextPoint(
                                context = requireContext(),
                                root = container,
                                text = R.string.wash_step_1_4
                            )
                        )
                    }

                    // Step 2 gets four plain text points, added in string order 2_1 to 2_4.
                    this.washStep2.run {
                        addPoint(
                            point = InstructionUtils.inflateTextPoint(
                                context = requireContext(),
                                root = container,
                                text = R.string.wash_step_2_1
                            )
                        )
                        addPoint(
                            point = InstructionUtils.inflateTextPoint(
                                context = requireContext(),
                                root = container,
                                text = R.string.wash_step_2_2
                            )
                        )
                        addPoint(
                            point = InstructionUtils.inflateTextPoint(
                                context = requireContext(),
                                root = container,
                                text = R.string.wash_step_2_3
                            )
                        )
                        addPoint(
                            point = InstructionUtils.inflateTextPoint(
                                context = requireContext(),
                                root = container,
                                text = R.string.wash_step_2_4
                            )
                        )
                    }

                    // Step 3 pairs one text point with the car images layout, which is added
                    // through addSpacedView rather than addPoint.
                    this.washStep3.run {
                        addPoint(
                            point = InstructionUtils.inflateTextPoint(
                                context = requireContext(),
                                root = container,
                                text = R.string.wash_step_3_1
                            )
                        )
                        addSpacedView(
                            ViewWashCarImagesBinding.inflate(
                                LayoutInflater.from(requireContext()), container, false
                            ).root,
                            0
                        )
                    }

                    // Step 4 adds a plain point, then a point whose whole text is styled and whose
                    // helper substring is clickable.
                    this.washStep4.run{
                        addPoint(
                            point = InstructionUtils.inflateTextPoint(
                                context = requireContext(),
                                root = container,
                                text = R.string.wash_step_4_1
                            )
                        )

                        val regulationText = getString(R.string.wash_step_4_2)
                        val regulationHelperText = getString(R.string.wash_step_4_2_helper)
                        addPoint(
                            point = InstructionUtils.inflateTextPointWithSpan(
                                context = requireContext(),
                                root = container,
                                span = SpanHelper(
                                    text = regulationText,
                                    view = TextView(requireContext())
                                ).run {
                                    // Font and size span the whole text from 0 to its length,
                                    // which includes the clickable range set next.
                                    addStyles(
                                        0, end = regulationText.length,
                                        font(R.font.ubuntu_regular),
                                        size(R.dimen.text_small)
                                    )
                                    // lastIndexOf selects the helper's final occurrence, so only
                                    // the last match becomes clickable. For "Rules apply, read
                                    // Rules" with helper "Rules", the range is 18 to 23. A tap
                                    // starts an ACTION_VIEW intent for the URI parsed from
                                    // PDF_REGULATION_LINK.
                                    addClickableSpan(
                                        start = regulationText.lastIndexOf(regulationHelperText),
                                        end = regulationText.lastIndexOf(regulationHelperText) + regulationHelperText.length,
                                        onClick = {
                                            startActivity(
                                                Intent(
                                                    Intent.ACTION_VIEW,
                                                    Uri.parse(PDF_REGULATION_LINK)
                                                )
                                            )
                                        }
                                    )
                                    buildSpannable()
                                },
                                hasLinks = true
                            )
                        )
                    }
                    binding.carBonusList.addView(root)
                }
            }
        }
        // Returns the base view; the bonus sections were added inside its carBonusList.
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Posted every time the view is created, including after recreation, so a listener
        // registered for CAR_EXPLAINER receives CAR_EXPLAINER_SHOWN as true.
        setFragmentResult("CAR_EXPLAINER", bundleOf("CAR_EXPLAINER_SHOWN" to true) )
    }

    companion object {
        /**
         * Target of the clickable helper text in wash step 4.
         */
        private const val PDF_REGULATION_LINK = "https://carsharing.example/images/regulamin/RegulaminUmyj.pdf"
    }
}
