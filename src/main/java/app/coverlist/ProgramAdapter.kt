/*
 * Shows a selectable list of programs with two row layouts: view type 0 for insurance programs and
 * 1 for all others, which are shown as savings rows. getItemViewType and bind both check the same
 * program type string, and onCreateViewHolder uses the view type to inflate the matching binding
 * and call the matching ViewHolder constructor. Tapping any row marks it as selected and redraws
 * every row.
 */
package app.coverlist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.databinding.ListItemTreatmentInsuranceProgramBinding
import app.databinding.ListItemTreatmentSavingProgramBinding
import app.ui.adapter.BindableViewHolder
import app.ui.adapter.SelectableListAdapter
import utils.setMargins
import utils.Formatters
import com.bravelix.common.models.ProgramCoverMapper
import com.bravelix.common.models.ProgramType
import ke.co.mtiba.member.R

class ProgramAdapter : SelectableListAdapter<ProgramCoverMapper, ProgramAdapter.ViewHolder>() {
    
    override fun getItemViewType(position: Int): Int {
        // A null program or type does not match Insurance, so such items get view type 1.
        return if (items[position].program?.type == ProgramType.Insurance.toString()) {
            0
        } else {
            1
        }
    }

    // Usually involves inflating a layout from XML and returning the holder.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            0 -> {
                val itemBinding = ListItemTreatmentInsuranceProgramBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ViewHolder(itemBinding)
            }

            else -> {
                val itemBinding = ListItemTreatmentSavingProgramBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ViewHolder(itemBinding)
            }
        }
    }

    /**
     * Each holder sets only one of the two lateinit bindings, chosen by its constructor, so bind
     * must take the same branch as getItemViewType or reading the unset binding throws.
     */
    inner class ViewHolder: BindableViewHolder<ProgramCoverMapper> {
        private lateinit var insuranceBinding: ListItemTreatmentInsuranceProgramBinding
        private lateinit var savingBinding: ListItemTreatmentSavingProgramBinding
        
        constructor(listItem: ListItemTreatmentInsuranceProgramBinding): super(listItem.root) {
            this.insuranceBinding = listItem
        }

        constructor(listItem: ListItemTreatmentSavingProgramBinding): super(listItem.root) {
            this.savingBinding = listItem
        }

        private fun bindInsurance(item: ProgramCoverMapper) = with(insuranceBinding) {
            programName.text = item.program?.name
            membershipNumber.text = Formatters.membershipNumber(item.membershipNumber)

            // Recycled holders still hold the chips from their previous item, so they are cleared
            // before the new covers are added.
            flexbox.removeAllViews()
            // Null covers are treated as an empty list, which leaves the flexbox with no chips.
            for (cover in item.covers ?: emptyList()) {
                val context = root.context
                val textView = LayoutInflater.from(context).inflate(R.layout.chip_cover, null) as TextView
                textView.setMargins(0, 8, 8, 0)
                textView.text = cover.name
                textView.background = ContextCompat.getDrawable(context, R.drawable.round_corner)
                flexbox.addView(textView)
            }
            
            root.setOnClickListener {
                // The position is read when the row is tapped, not when it is bound, so it
                // reflects the row's current place in the list.
                setSelectedPosition(bindingAdapterPosition)
                notifyDataSetChanged()
            }
        }

        private fun bindSaving(item: ProgramCoverMapper) = with(savingBinding) {
            programName.text = item.program?.name
            currency.text = item.currency
            // Two decimals in the default locale, e.g. 1234.5 becomes "1234.50".
            balance.text = String.format("%.2f", item.accountBalance)

            root.setOnClickListener {
                setSelectedPosition(bindingAdapterPosition)
                notifyDataSetChanged()
            }
        }

        override fun bind(item: ProgramCoverMapper) {
            // This condition must stay identical to the one in getItemViewType.
            if (item.program?.type == ProgramType.Insurance.toString()) {
                bindInsurance(item)
            } else {
                bindSaving(item)
            }
        }
    }

    public companion object {

    }
}
