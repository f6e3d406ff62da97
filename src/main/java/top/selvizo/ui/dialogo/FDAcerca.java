package top.selvizo.ui.dialogo;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import top.selvizo.activity.R;

/**
 * Acerca de: datos de la aplicación (o del perfil) y de su autor. Diseño 1 = d_acerca_1, otro = d_acerca_2.
 */
public class FDAcerca extends FDialogo {

    private int iDiseno;
    private String sNombre = "", sDescripcion = "", sLogo = "", sWeb = "", sCPrimario = "";
    private int iTAu;
    private String sAutor = "", sAutorDescripcion = "";

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // También se abre en Perfiles, antes de elegir perfil: no usa addComponentes (ver FDialogo).
        v = requireActivity().getLayoutInflater().inflate(iDiseno == 1 ? R.layout.d_acerca_1 : R.layout.d_acerca_2, null);
        mCargarDatos();
        builder.setView(v);
        builder.setPositiveButton(R.string.aceptar, null);
        return builder.create();
    }

    private void mCargarDatos() {
        TextView lblAAppNombre = v.findViewById(R.id.lblAAppNombre);
        TextView lblInformacion = v.findViewById(R.id.lblInformacion);
        TextView lblAPie = v.findViewById(R.id.lblAPie);
        TextView lblAutor = v.findViewById(R.id.lblAutor);
        TextView lblDescripcion = v.findViewById(R.id.lblDescripcion);
        ImageView imaAAppLogo = v.findViewById(R.id.imaAAppLogo);
        ImageView imaAutor = v.findViewById(R.id.imaAutor);

        lblAAppNombre.setText(sNombre);
        lblInformacion.setText(sDescripcion);
        lblAPie.setText(sWeb);
        lblAPie.setVisibility(sWeb.isEmpty() ? View.GONE : View.VISIBLE);
        lblAutor.setText(sAutor);
        lblDescripcion.setText(sAutorDescripcion);
        // El color primario de la app o del perfil pinta el encabezado; uno inválido se ignora.
        try {
            if (!sCPrimario.isEmpty()) lblAAppNombre.setBackgroundColor(Color.parseColor(sCPrimario));
        } catch (IllegalArgumentException ignored) {
        }
        Glide.with(this).load(sLogo).error(R.mipmap.ic_launcher).into(imaAAppLogo);
        // El tipo de autor elige su logo, como en la bienvenida.
        int[] iResAutor = {R.drawable.autor_selvizo_logo, R.drawable.autor_apmo_logo, R.drawable.autor_inri_logo};
        if (iTAu >= 1 && iTAu <= iResAutor.length) imaAutor.setImageResource(iResAutor[iTAu - 1]);
        else imaAutor.setVisibility(View.GONE);
    }

    public void setDiseno(int iDiseno) {
        this.iDiseno = iDiseno;
    }

    /**
     * @param iTem tema de la app o del perfil; el diálogo toma solo su color primario (sCPrimario)
     */
    public void setInformacion(String sNombre, String sDescripcion, String sLogo, String sWeb, int iTem, String sCPrimario) {
        this.sNombre = sNombre;
        this.sDescripcion = sDescripcion;
        this.sLogo = sLogo;
        this.sWeb = sWeb;
        this.sCPrimario = sCPrimario;
    }

    public void setAutor(int iTAu, String sAutor, String sAutorDescripcion) {
        this.iTAu = iTAu;
        this.sAutor = sAutor;
        this.sAutorDescripcion = sAutorDescripcion;
    }
}
