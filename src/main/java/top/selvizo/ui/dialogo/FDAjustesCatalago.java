/*
 * Dialog with three spinners for picking a background, a frame and a decoration for one catalog
 * item. It loads the user's saved opinion on the item, or starts a new one, and builds for each
 * spinner parallel lists of ids and names that begin with 0 and the "normal" label, then adds each
 * type-13 content of the active profile whose store record for this user has iTIm 1, 2 or 3. On
 * accept it writes the chosen ids into the opinion, records whether any of them changed and
 * notifies the listener; the host reads getoObjeto and isActualizado.
 */
package top.selvizo.ui.dialogo;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.modelo.sql.ObjOpinion;
import top.selvizo.data.modelo.sql.ObjTienda;
import top.selvizo.data.source.basedatos.MContenido;
import top.selvizo.data.source.basedatos.MOpinion;
import top.selvizo.data.source.basedatos.MTienda;
import top.selvizo.ui.objeto.PerfilActivo;

/**
 * Diseño de la ficha del catálogo: fondo (iConfi1), marco (sConfi2) y decoración (sConfi3), elegidos
 * entre los artículos de la tienda que el usuario compró (ObjTienda.iTIm 1, 2 y 3; la decoración va
 * en cbxBase). 0 = el de la cuenta.
 */
public class FDAjustesCatalago extends FDialogo {

    private ObjContenido oObjeto;
    private ObjOpinion oOpinion;
    /**
     * Set only by the positive button; it stays false if the dialog is cancelled.
     */
    private boolean bActualizado;
    /**
     * Por tipo de imagen (1 fondo, 2 marco, 3 decoración), los ids de contenido; el primero es 0.
     */
    private final ArrayList<ArrayList<Integer>> lstIds = new ArrayList<>();

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        addComponentes(R.layout.d_ajustes_catalago);
        int iUsu = oUsuarioActivo.oUsuario.iId;
        // Cleared so a recreated dialog does not append a second set of lists.
        lstIds.clear();
        oOpinion = MOpinion.getInstance(requireContext()).mConsultarPorUsuarioContenido(iUsu, oObjeto.iId);
        if (oOpinion == null) {
            oOpinion = new ObjOpinion();
            oOpinion.iUsu = iUsu;
            oOpinion.iPCo = oObjeto.iId;
        }
        Spinner[] cbxCombos = {v.findViewById(R.id.cbxFondo), v.findViewById(R.id.cbxMarco), v.findViewById(R.id.cbxBase)};
        // sConfi2 and sConfi3 are stored as text; mEntero turns empty, null or non-numeric values
        // into 0.
        int[] iActuales = {oOpinion.iConfi1, mEntero(oOpinion.sConfi2), mEntero(oOpinion.sConfi3)};
        ArrayList<ArrayList<String>> lstNombres = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            lstIds.add(new ArrayList<>());
            // Index 0 of each id list holds 0, matching the "normal" name at index 0, so a spinner
            // position indexes the id directly.
            lstIds.get(i).add(0);
            lstNombres.add(new ArrayList<>());
            lstNombres.get(i).add(getString(R.string.normal));
        }
        ArrayList<ObjContenido> lstTienda = MContenido.getInstance(requireContext()).mConsultarPorTipo(PerfilActivo.getInstance(requireContext()).oPerfil.iId, 13);
        for (ObjContenido oContenido : lstTienda) {
            ObjTienda oTienda = MTienda.getInstance(requireContext()).mConsultarPorId(iUsu, oContenido.iId);
            // iTIm - 1 maps types 1, 2 and 3 to lists 0, 1 and 2; contents with no store record or
            // another iTIm are left out.
            if (oTienda != null && oTienda.iTIm >= 1 && oTienda.iTIm <= 3) {
                lstIds.get(oTienda.iTIm - 1).add(oContenido.iId);
                lstNombres.get(oTienda.iTIm - 1).add(oContenido.sNombre);
            }
        }
        for (int i = 0; i < 3; i++) {
            ArrayAdapter<String> oAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, lstNombres.get(i));
            oAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            cbxCombos[i].setAdapter(oAdapter);
            // A saved id that is not in the list (indexOf gives -1) falls back to position 0,
            // "normal".
            cbxCombos[i].setSelection(Math.max(lstIds.get(i).indexOf(iActuales[i]), 0));
        }
        builder.setView(v);
        builder.setTitle(R.string.diseno);
        builder.setPositiveButton(R.string.aceptar, (dialog, id) -> {
            int[] iElegidos = new int[3];
            for (int i = 0; i < 3; i++) iElegidos[i] = lstIds.get(i).get(cbxCombos[i].getSelectedItemPosition());
            // E.g. a saved frame 42 that is not among the purchases shows as normal, so accepting
            // without touching it gives 0 != 42 and counts as an update.
            bActualizado = iElegidos[0] != iActuales[0] || iElegidos[1] != iActuales[1] || iElegidos[2] != iActuales[2];
            oOpinion.iConfi1 = iElegidos[0];
            oOpinion.sConfi2 = String.valueOf(iElegidos[1]);
            oOpinion.sConfi3 = String.valueOf(iElegidos[2]);
            mListenerBoton.onDialogPositiveClick(FDAjustesCatalago.this);
        });
        builder.setNegativeButton(R.string.cancelar, null);
        return builder.create();
    }

    /**
     * Texto numérico a entero; vacío o inválido es 0
     */
    private int mEntero(String sValor) {
        try {
            // Integer.parseInt also throws NumberFormatException for null, so a null value gives 0
            // as well.
            return Integer.parseInt(sValor);
        } catch (NumberFormatException oError) {
            return 0;
        }
    }

    public void setoObjeto(ObjContenido oObjeto) {
        this.oObjeto = oObjeto;
    }

    public boolean isActualizado() {
        return bActualizado;
    }

    public ObjOpinion getoObjeto() {
        // Returns the opinion holding the chosen values, not the content passed to setoObjeto.
        return oOpinion;
    }
}
