/*
 * Runs the game store's purchase dialog. addComponentes, called from onCreateDialog, loads the
 * content with the id from setDatos, works out its cost and the item's image type, and fills the
 * layout. It shows the name, description, cost and the user's coins, plus a notice only when the
 * coins fall short. Tapping the buy label notifies the host with the positive callback, and both
 * the buy label and the close icon then dismiss. setDatos must come first, since every lookup uses
 * iId.
 */
package top.selvizo.ui.dialogo;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.data.modelo.sql.ObjImagen;
import top.selvizo.data.source.basedatos.MContenido;
import top.selvizo.data.source.basedatos.MDetalle;
import top.selvizo.data.source.basedatos.MImagen;
import top.selvizo.data.source.recurso.ImagenRecurso;
import top.selvizo.data.source.recurso.TextoRecurso;

/**
 * Comprar un artículo de la tienda con monedas. El anfitrión (Juego) lo busca por la etiqueta
 * "comprar" y lee getiCosto, getiId y getiTImagen en el positivo.
 */
public class FDJuegoComprar extends FJuegoDialogo {

    /**
     * This stays 0 until setDatos is called.
     */
    private int iId;
    private int iCosto;
    private int iTImagen;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        addComponentes(R.layout.d_comprar);
        builder.setView(v);
        return builder.create();
    }

    @Override
    void addComponentes(int iResLayout) {
        super.addComponentes(iResLayout);
        ObjContenido oContenido = MContenido.getInstance(requireContext()).mConsultar(iId);
        // The cost is stored as text: "12.9" becomes 12, and empty or invalid text becomes 0.
        iCosto = mCosto(oContenido.sCosto);
        // El tipo de imagen sale del detalle 35 del artículo (sComplemento2 = id de la imagen).
        for (ObjDetalle oDetalle : MDetalle.getInstance(requireContext()).mConsultarPorContenido(iId)) {
            // Only the first type-35 detail counts. If none is found or its image is missing,
            // iTImagen keeps its earlier value, which is 0 initially.
            if (oDetalle.iTCD == 35) {
                // sComplemento2 holds the image id as text, parsed with the same lenient helper as
                // the cost.
                ObjImagen oImagen = MImagen.getInstance(requireContext()).mConsultarPorId(mCosto(oDetalle.sComplemento2));
                if (oImagen != null) iTImagen = oImagen.iTIm;
                break;
            }
        }
        ImageView imaImagen = v.findViewById(R.id.imaImagen);
        TextView lblDescripcion = v.findViewById(R.id.lblDescripcion);
        TextView lblCosto = v.findViewById(R.id.lblCosto);
        TextView lblMonedas = v.findViewById(R.id.lblMonedas);
        TextView lblMensaje = v.findViewById(R.id.lblMensaje);
        lblTitulo.setText(oContenido.sNombre);
        lblDescripcion.setText(oContenido.sDescripcion);
        lblCosto.setText(getString(R.string.formato_tienda_monedas, iCosto));
        int iMonedas = oUsuarioActivo.oCuenta.iMonedas;
        lblMonedas.setText(TextoRecurso.getInstance(requireContext()).getsFormatoTienesMonedas(String.valueOf(iMonedas)));
        lblMensaje.setText(R.string.monedas_necesarias);
        // Example: 30 coins against a cost of 50 shows the notice, while 50 against 50 hides it.
        // The buy label stays active either way.
        lblMensaje.setVisibility(iMonedas < iCosto ? View.VISIBLE : View.GONE);
        lblDescripcion.setTextSize(oUsuarioActivo.getiLetraD());
        lblCosto.setTextSize(oUsuarioActivo.getiLetraT());
        lblMonedas.setTextSize(oUsuarioActivo.getiLetraC());
        lblMensaje.setTextSize(oUsuarioActivo.getiLetraC());
        // Imagen web (ruta larga) o recurso local (código corto), como en el catálogo.
        if (oContenido.sImagen.length() > 5) Glide.with(this).load(oContenido.sImagen).into(imaImagen);
        else imaImagen.setImageResource(ImagenRecurso.getInstance().iResImagen(oContenido.sImagen));
        lblPositivo.setText(R.string.comprar);
        // The dialog itself is the listener, and onClick tells the views apart.
        lblPositivo.setOnClickListener(this);
        imaCerrar.setOnClickListener(this);
    }

    /**
     * Texto numérico a entero (los decimales se truncan); vacío o inválido es 0
     */
    private int mCosto(String sValor) {
        try {
            // Parsing as a float accepts decimals such as "12.5", and the cast then truncates
            // toward zero.
            return (int) Float.parseFloat(sValor);
        } catch (NumberFormatException | NullPointerException oError) {
            return 0;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the buy label notifies the host; any other view routed here, such as the close
        // icon, just dismisses.
        if (v == lblPositivo) mListenerBoton.onDialogPositiveClick(FDJuegoComprar.this);
        dismiss();
    }

    /**
     * @param iId id del contenido (tipo 13) a comprar
     */
    public void setDatos(int iId) {
        this.iId = iId;
    }

    public int getiCosto() {
        return iCosto;
    }

    public int getiId() {
        return iId;
    }

    public int getiTImagen() {
        return iTImagen;
    }
}
