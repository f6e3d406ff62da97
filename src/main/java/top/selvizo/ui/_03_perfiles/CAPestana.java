/*
 * Adapter that shows a tab's profiles in a RecyclerView, with one HPerfiles holder per entry,
 * keeping only profiles whose iActivo is 1 or 3.
 */
package top.selvizo.ui._03_perfiles;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import top.selvizo.data.modelo.obj.ObjPestanaPerfil;
import top.selvizo.data.modelo.sql.ObjPerfil;

public class CAPestana extends RecyclerView.Adapter<HPerfiles> {

    private ArrayList<ObjPerfil> lstPerfiles;

    public CAPestana(ObjPestanaPerfil oPestana) {
        mActualizar(oPestana);
    }

    /**
     * Builds a fresh filtered list on each call, and a null profile list gives an empty tab.
     * Callers must call notifyDataSetChanged afterwards, as FLPestana.mActualizar does.
     */
    public void mActualizar(ObjPestanaPerfil oPestana) {
        lstPerfiles = new ArrayList<>();
        if (oPestana.lstPerfiles != null) {
            for (ObjPerfil objPerfil : oPestana.lstPerfiles) {
                // Status 3 entries are kept too, and HPerfiles shows its development label for
                // them.
                if (objPerfil.iActivo == 1 || objPerfil.iActivo == 3) {
                    lstPerfiles.add(objPerfil);
                }
            }
        }
    }

    @Override
    public HPerfiles onCreateViewHolder(ViewGroup parent, int iTipo) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new HPerfiles(layoutInflater, parent);
    }

    @Override
    public void onBindViewHolder(HPerfiles holder, int iPosicion) {
        try {
            holder.bindTitular(lstPerfiles.get(iPosicion));
        } catch (Exception e) {
            // A binding failure is only written to logcat.
            Log.d(this.getClass().getSimpleName(), e.toString());
        }
    }

    @Override
    public int getItemCount() {
        return lstPerfiles != null ? lstPerfiles.size() : 0;
    }
}
