/*
 * Builds contact rows from a profile's lists or from one detail's fields. Each row pairs a visible
 * "label: value" text with a URI: tel: for phones, a wa.me link for WhatsApp and mailto: for mail.
 * One of the mCargarContacto overloads must run before showing. The labels come from textoRecurso
 * at load time. Tapping a row opens its URI with an ACTION_VIEW intent, and if no app handles it,
 * the exception message is shown. Rows use the font size set with setiTamLetra.
 */
package top.selvizo.ui.dialogo;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.data.source.recurso.TextoRecurso;
import top.selvizo.ui.objeto.PerfilActivo;

/**
 * Lista los teléfonos, WhatsApp y correos de contacto; tocar uno abre la llamada, el chat o el correo.
 */
public class FDContactar extends FDialogo {

    private TextoRecurso textoRecurso;
    private int iTamLetra;
    /**
     * This list stays parallel to lstUris: row i opens lstUris entry i, so both are always cleared
     * and appended together.
     */
    private final ArrayList<String> lstTextos = new ArrayList<>();
    private final ArrayList<String> lstUris = new ArrayList<>();

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (textoRecurso == null) textoRecurso = TextoRecurso.getInstance(requireContext());
        // The subclass only changes the text size; the rest of each row comes from the stock
        // simple_list_item_1 layout.
        ArrayAdapter<String> oAdapter = new ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1, lstTextos) {
            @NonNull
            @Override
            public View getView(int iPosicion, View vista, @NonNull ViewGroup padre) {
                TextView lblTexto = (TextView) super.getView(iPosicion, vista, padre);
                // TextView.setTextSize(float) interprets the value as scaled pixels.
                lblTexto.setTextSize(iTamLetra);
                return lblTexto;
            }
        };
        builder.setTitle(textoRecurso.sContactanos);
        builder.setAdapter(oAdapter, (dialog, which) -> {
            try {
                // which is the tapped row and also its index in lstUris.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(lstUris.get(which))));
            } catch (ActivityNotFoundException oError) {
                oSesion.getoActivity().mMensaje(oError.getMessage());
            }
        });
        builder.setNegativeButton(textoRecurso.sSalir, null);
        return builder.create();
    }

    /**
     * Contactos del perfil
     */
    public void mCargarContacto(PerfilActivo oPerfilActivo) {
        // Clearing first lets the same dialog be reloaded without duplicate rows.
        lstTextos.clear();
        lstUris.clear();
        mAgregar(oPerfilActivo.lstTelefono, oPerfilActivo.lstWhatsApp, oPerfilActivo.lstCorreo);
    }

    /**
     * Contacto de un detalle: sValor teléfono, sComplemento2 WhatsApp, sComplemento3 correo
     */
    public void mCargarContacto(ObjDetalle oDetalle) {
        lstTextos.clear();
        lstUris.clear();
        // Each field becomes a one-item list, so one loop serves both a profile and a detail.
        mAgregar(Arrays.asList(oDetalle.sValor), Arrays.asList(oDetalle.sComplemento2), Arrays.asList(oDetalle.sComplemento3));
    }

    private void mAgregar(List<String> lstTelefono, List<String> lstWhatsApp, List<String> lstCorreo) {
        // Phone URIs keep only digits and '+': "+34 600-11" becomes "tel:+3460011".
        for (String s : lstTelefono) if (s != null) mAgregar(textoRecurso.sTelefono, s, "tel:" + s.replaceAll("[^0-9+]", ""));
        for (String s : lstWhatsApp) if (s != null) mAgregar(textoRecurso.sWhatsApp, s, "https://wa.me/" + s.replaceAll("[^0-9]", ""));
        // Mail entries have no null test here; the null-or-empty check in the helper skips them
        // instead.
        for (String s : lstCorreo) mAgregar(textoRecurso.sCorreo, s, "mailto:" + s);
    }

    private void mAgregar(String sEtiqueta, String sValor, String sUri) {
        // Null or empty values add no row, so a contact with no data gives an empty list.
        if (sValor == null || sValor.isEmpty()) return;
        lstTextos.add(sEtiqueta + ": " + sValor);
        lstUris.add(sUri);
    }

    public void setTextoRecurso(TextoRecurso textoRecurso) {
        this.textoRecurso = textoRecurso;
    }

    public void setiTamLetra(int iTamLetra) {
        this.iTamLetra = iTamLetra;
    }
}
