/*
 * Builds the screen for editing one content item, held in the ObjContenido that the ObjSesion
 * singleton returns from getoContenido. onCreate reads the session, the profile from preferences
 * and that content. onCreateView then binds the views, fills the publication spinner and applies
 * presets keyed on the session template id in mConfigurar. After that it wires the spinner
 * listeners and fills the fields from the content. Pictures picked in dialogs are left in the
 * session, and mCargarImagenes moves them into the content. mValidar checks the form, and
 * mAsignarObjeto writes the form values onto the same content object, so no value is returned.
 */
package top.selvizo.ui._06_editor;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.ArrayList;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.modelo.sql.ObjPerfil;
import top.selvizo.data.modelo.sql.ObjPublicacion;
import top.selvizo.data.source.basedatos.MPublicacion;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.ui._07_edicion.FDImagenes;
import top.selvizo.ui._07_edicion.FDOpcionImagen;
import top.selvizo.ui.dialogo.FDFecha;
import top.selvizo.ui.objeto.ObjSesion;

/**
 * Serves as its own click listener, so one onClick tells the date, image, frame, decoration and
 * settings labels apart by view identity.
 */
public class FEdicionContenido extends Fragment implements View.OnClickListener {
    private static final String TAG = "FEdicionContenido";
    private ObjSesion oSesion;
    private Resources recurso;
    //ELEMENTOS DE LA INTERFAZ DE USUARIO
    private LinearLayout llContenido, llConfiguracion;
    private TextInputLayout tilNombre, tilDescripcion;
    private EditText txtNombre, txtDescripcion;
    private Spinner cbxPublicacion, cbxTipoContenido;
    //GESTION DE FECHAS
    private TextView lblFechaInicio, lblFechaFinal, lblImagen, lblLogo, lblMarco, lblDecoracion, lblConfiguraciones;
    //OBJETOS GRAFICOS
    private ImageView imaObjeto, imaMarco, imaDecoracion;
    private CheckBox chxLogo;
    //CREA EL DATOS DEL OBJETO
    private ObjPerfil oPerfil;
    private ObjContenido oObjeto;
    private String[] opciones;
    private ArrayList<ObjPublicacion> lstPublicaciones;
    /**
     * Starts as an empty object so there is a publication to read before any spinner selection or
     * setoPublicacion call replaces it.
     */
    private ObjPublicacion oPublicacion = new ObjPublicacion();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        oSesion = ObjSesion.getInstance();
        recurso = getContext().getResources();
        oPerfil = SPreferencesApp.getInstance(getContext()).getObjPerfil();
        // oObjeto is the object the session holds, so every write to it here changes the session's
        // content as well.
        oObjeto = oSesion.getoContenido();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Not attached to the container because the fragment returns this view and the framework
        // adds it.
        llContenido = (LinearLayout) inflater.inflate(R.layout.f_edicion_contenido, container, false);
        // Views must be bound before listeners are set, and the content is loaded last. If any
        // step throws, the activity shows the message and the partly set up view is still
        // returned.
        try {
            //AGREGAMOS LOS COMPONENTES E EVENTOS
            addComponentes();
            addEventos();
            //CARGAMOS LOS DATOS DEL OBJETO
            mCargarContenido();
        } catch (Exception e) {
            oSesion.getoActivity().mMensajeExcepxion(e.getMessage());
        }
        return llContenido;
    }

    private void addComponentes() {
        tilNombre = llContenido.findViewById(R.id.tilNombre);
        tilDescripcion = llContenido.findViewById(R.id.tilDescripcion);
        txtNombre = llContenido.findViewById(R.id.txtNombre);
        txtDescripcion = llContenido.findViewById(R.id.txtDescripcion);
        cbxPublicacion = llContenido.findViewById(R.id.cbxPublicacion);
        lblFechaInicio = llContenido.findViewById(R.id.lblFechaInicio);
        lblFechaFinal = llContenido.findViewById(R.id.lblFechaFinal);
        lblConfiguraciones = llContenido.findViewById(R.id.lblClicConfiguracion);
        lblMarco = llContenido.findViewById(R.id.lblMarco);
        lblDecoracion = llContenido.findViewById(R.id.lblDecoracion);
        imaObjeto = llContenido.findViewById(R.id.imaObjeto);
        imaMarco = llContenido.findViewById(R.id.imaMarco);
        imaDecoracion = llContenido.findViewById(R.id.imaDecoracion);
        lblLogo =   llContenido.findViewById(R.id.lblLogo);
        chxLogo =   llContenido.findViewById(R.id.chxLogo);
        cbxTipoContenido = llContenido.findViewById(R.id.cbxTipoContenido);
        lblImagen = llContenido.findViewById(R.id.lblImagen);
        llConfiguracion = llContenido.findViewById(R.id.llConfiguracion);
        // Settings start collapsed; template 3 in mConfigurar and the settings label in onClick
        // open them.
        llConfiguracion.setVisibility(View.GONE);
        lblLogo.setText(oPerfil.sNombre);
        // Runs before mConfigurar and mCargarContenido because both select from or read this
        // spinner's items.
        mCargarCombo();
        lblFechaInicio.setOnClickListener(this);
        lblFechaFinal.setOnClickListener(this);

        // The logo label, which shows the profile name, is visible only while the box is checked.
        chxLogo.setOnCheckedChangeListener((buttonView, isChecked) ->lblLogo.setVisibility(isChecked ? View.VISIBLE : View.GONE));

        lblImagen.setOnClickListener(this);
        lblMarco.setOnClickListener(this);
        lblDecoracion.setOnClickListener(this);
        lblConfiguraciones.setOnClickListener(this);
        mConfigurar();
    }

    //GESTION DE COMPONENTES
    public void mCargarCombo() {
        // opciones is built index for index from lstPublicaciones, and the selection listener
        // relies on spinner position i being list element i.
        lstPublicaciones = MPublicacion.getInstance(getContext()).mConsultarParaEdicion(oPerfil.iId);
        opciones = new String[lstPublicaciones.size()];
        for (int i = 0; i < lstPublicaciones.size(); i++) {
            opciones[i] = lstPublicaciones.get(i).sNombre;
        }

        // The content's own publication is the one shown.
        String sPublicacion = "";
        // If no publication matches iPPu, the name stays empty; if several match, the last one
        // wins.
        for (ObjPublicacion o : lstPublicaciones) {
            if (o.iId == oObjeto.iPPu) sPublicacion = o.sNombre;
        }
        oSesion.getModelo().mLlenarCombo(cbxPublicacion, opciones, sPublicacion);
    }

    // Method to add event listeners to UI components
    private void addEventos() {
        // Add listener to the publication dropdown
        cbxPublicacion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Also fires when the spinner first shows its selection, so oPublicacion follows
                // whatever entry is displayed.
                oPublicacion = lstPublicaciones.get(adapterView.getSelectedItemPosition());
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Add listener to the content type dropdown
        cbxTipoContenido.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The content type is stored as the spinner position, and mCargarContenido selects
                // it back by the same number.
                oObjeto.iTCo = adapterView.getSelectedItemPosition();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    private void mConfigurar() {
        // Template -1 keeps the name and description boxes only when the content already has text.
        // Template 1 hides text, dates and settings, and template 3 picks type 1 and opens
        // settings. Templates 5 and 6 preset an image and texts, and 7 presets texts around the
        // existing image. Any other id changes nothing.
        switch (oSesion.getoPlantilla().iId) {
            case -1:
                ObjContenido objeto = oSesion.getoContenido();
                tilNombre.setVisibility(!objeto.sNombre.isEmpty() ? View.VISIBLE : View.GONE);
                tilDescripcion.setVisibility(!objeto.sDescripcion.isEmpty() ? View.VISIBLE : View.GONE);
                break;
            case 1:
                tilNombre.setVisibility(View.GONE);
                tilDescripcion.setVisibility(View.GONE);
                lblFechaInicio.setVisibility(View.GONE);
                lblFechaFinal.setVisibility(View.GONE);
                lblConfiguraciones.setVisibility(View.GONE);
                break;
            case 3:
                // mAsignarObjeto later stores this position, 1, as iTCo.
                cbxTipoContenido.setSelection(1);
                lblConfiguraciones.setText(R.string.menos_configuraciones);
                llConfiguracion.setVisibility(View.VISIBLE);
                break;
            case 5://CASO HORARIO
                // The preset is written onto the content itself, so it is kept even if the user
                // never picks an image.
                oObjeto.sImagen = "https://assets.example/imagenes/prediseno/002_horario_1.png";
                lblFechaInicio.setVisibility(View.GONE);
                lblFechaFinal.setVisibility(View.GONE);
                txtNombre.setText(R.string.horario);
                txtDescripcion.setText(R.string.horario_descripcion);
                lblImagen.setText(oObjeto.sImagen);
                Glide.with(oSesion.getoActivity()).load(oObjeto.sImagen).into(imaObjeto);
                break;
            case 6://CASO MENU
                oObjeto.sImagen = "https://assets.example/imagenes/prediseno/001_menu_1.png";
                lblFechaInicio.setVisibility(View.GONE);
                lblFechaFinal.setVisibility(View.GONE);
                txtNombre.setText(R.string.menu);
                txtDescripcion.setText(R.string.menu_descripcion);
                lblImagen.setText(oObjeto.sImagen);
                Glide.with(oSesion.getoActivity()).load(oObjeto.sImagen).into(imaObjeto);
                break;
            case 7://CASO REDES SOCIALES
                lblFechaInicio.setVisibility(View.GONE);
                lblFechaFinal.setVisibility(View.GONE);
                txtNombre.setText(R.string.siguenos);
                txtDescripcion.setText(R.string.redes_sociales);
                lblImagen.setText(oObjeto.sImagen);
                // Unlike the cases above, no image is preset here; whatever sImagen the content
                // already has is shown.
                Glide.with(oSesion.getoActivity()).load(oObjeto.sImagen).into(imaObjeto);
                break;
        }
    }

    public void mCargarContenido() {
        try {
            // New content keeps the template presets, except with template -1. For example,
            // template 5 with iId 0 returns here, so the preset texts stay; with iId 12 they are
            // overwritten by the stored values.
            if(oObjeto.iId <= 0 && oSesion.getoPlantilla().iId!=-1) {
                return;
            }

            // oPublicacion here is whatever the spinner listener or setoPublicacion set last; the
            // loop below repeats the same name match against opciones.
            for (int i = 0; i < cbxPublicacion.getAdapter().getCount(); i++) {
                if(oPublicacion.sNombre.equals(cbxPublicacion.getAdapter().getItem(i).toString())){
                    cbxPublicacion.setSelection(i);
                    break;
                }
            }

            txtNombre.setText(oObjeto.sNombre);
            txtDescripcion.setText(oObjeto.sDescripcion);

            for (int i = 0; i < opciones.length; i++) {
                if(opciones[i].equals(oPublicacion.sNombre)) {
                    cbxPublicacion.setSelection(i);
                    break;
                }
            }

            cbxTipoContenido.setSelection(oObjeto.iTCo);
            // The box is checked only for exactly 1, while the label shows for any positive value.
            chxLogo.setChecked(oObjeto.iLogo==1);
            lblImagen.setText(oObjeto.sImagen);
            lblLogo.setVisibility(oObjeto.iLogo  > 0 ? View.VISIBLE : View.GONE);
            // The label shows only the last path segment, for example "a/b/foto.png" becomes
            // "foto.png", while Glide gets the full path.
            if (!oObjeto.sImagen.isEmpty()) {
                File imgImagen = new File(oObjeto.sImagen);
                lblImagen.setText(imgImagen.getName());
                Glide.with(oSesion.getoActivity()).load(oObjeto.sImagen).into(imaObjeto);
            }
        }
        catch (Exception e){
            // Errors while loading are only logged, unlike the setup errors that are shown to the
            // user.
            oSesion.getoActivity().mLogExcepcion(e.getMessage());
        }
    }

    /**
     * Reads the three picture slots the dialogs leave in the session; a null slot leaves that
     * picture, its label and its content field unchanged.
     */
    public void mCargarImagenes() {
        if (oSesion.getoImagenSubida() != null) {
            lblImagen.setText(oSesion.getoImagenSubida().sNombre);
            // An empty path shows the launcher icon, and sImagen is still set to the empty path
            // below.
            if(!oSesion.getoImagenSubida().sRuta.isEmpty())
                Glide.with(oSesion.getoActivity()).load(oSesion.getoImagenSubida().sRuta).into(imaObjeto);
            else
                imaObjeto.setImageResource(R.drawable.ic_launcher_foreground);

            oObjeto.sImagen = oSesion.getoImagenSubida().sRuta;
        }
        if (oSesion.getoImagenMarco() != null) {
            lblMarco.setText(oSesion.getoImagenMarco().sNombre);
            Glide.with(oSesion.getoActivity()).load(oSesion.getoImagenMarco().sRuta).into(imaMarco);
            // The profile colour is stored without the leading '#', e.g. "1E88E5" becomes
            // "#1E88E5"; parseColor throws IllegalArgumentException on a value it cannot read.
            imaMarco.setColorFilter(Color.parseColor("#"+ oPerfil.sCPrimario));
            oObjeto.sMarco = oSesion.getoImagenMarco().sRuta;
        }
        if (oSesion.getoImagenDecoracion() != null) {
            lblDecoracion.setText(oSesion.getoImagenDecoracion().sNombre);
            Glide.with(oSesion.getoActivity()).load(oSesion.getoImagenDecoracion().sRuta).into(imaDecoracion);
            imaDecoracion.setColorFilter(Color.parseColor("#"+ oPerfil.sCPrimario));
            oObjeto.sDecoracion = oSesion.getoImagenDecoracion().sRuta;
        }
    }

    /**
     * Only the text fields, publication, type and logo flag are copied back. The image, frame and
     * decoration are already written by mConfigurar or mCargarImagenes, and dates are kept in the
     * labels.
     */
    public void mAsignarObjeto() {
        this.oObjeto.iPer = oPerfil.iId;
        // The publication id comes from whichever ran last, the spinner listener or
        // setoPublicacion.
        this.oObjeto.iPPu = oPublicacion.iId;
        this.oObjeto.sNombre = txtNombre.getText().toString();
        this.oObjeto.sDescripcion =txtDescripcion.getText().toString();
        this.oObjeto.iTCo = cbxTipoContenido.getSelectedItemPosition();
        // Stored as 1 or 0, matching the exactly-1 check in mCargarContenido.
        this.oObjeto.iLogo = chxLogo.isChecked() ? 1 : 0;

    }

    @Override
    public void onClick(View view) {
        if (view == lblFechaInicio) {
            FDFecha dialogo1 = new FDFecha();
            // The current date is passed in unless the label still shows its placeholder text, in
            // which case an empty string is passed.
            dialogo1.setFecha(!lblFechaInicio.getText().toString().equals(recurso.getString(R.string.fecha_inicial))?
                    lblFechaInicio.getText().toString() : "");
            if (getActivity() != null) {
                // This method only opens the dialog; the date labels change only through
                // setFechaInicial and setFechaFinal.
                dialogo1.show(getActivity().getSupportFragmentManager(), "fecha1");
            }
        }
         else if (view == lblFechaFinal) {
            FDFecha dialogo1 = new FDFecha();
            dialogo1.setFecha(!lblFechaFinal.getText().toString().equals(recurso.getString(R.string.fecha_final))?
                    lblFechaFinal.getText().toString() : "");
            if (getActivity() != null) {
                dialogo1.show(getActivity().getSupportFragmentManager(), "fecha2");
            }
        } else if (view == lblImagen) {
            if (getActivity() != null) {
                FDOpcionImagen dInciar = new FDOpcionImagen();
                // Type 0 is used for the main picture, while frame and decoration set option 2 or
                // 3 on the session before their dialog is shown.
                dInciar.setiTipoImagen(0);
                dInciar.show(getActivity().getSupportFragmentManager(),
                        recurso.getString(R.string.ruta_imagen));
            }
        } else if (view == lblMarco) {
            if (getActivity() != null) {
                oSesion.setiOpcionImagen(2);
                FDImagenes dImagenes = new FDImagenes();
                dImagenes.show(getActivity().getSupportFragmentManager(), recurso.getString(R.string.ruta_imagen));
            }
        } else if (view == lblDecoracion) {
            if (getActivity() != null) {
                oSesion.setiOpcionImagen(3);
                FDImagenes dImagenes = new FDImagenes();
                dImagenes.show(getActivity().getSupportFragmentManager(), recurso.getString(R.string.ruta_imagen));
            }
        } else if (view == lblConfiguraciones) {
            // Toggles the settings section and swaps the label between its more and less texts.
            if (llConfiguracion.getVisibility() == View.VISIBLE) {
                lblConfiguraciones.setText(R.string.mas_configuraciones);
                llConfiguracion.setVisibility(View.GONE);
            } else {
                lblConfiguraciones.setText(R.string.menos_configuraciones);
                llConfiguracion.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setFechaInicial(String sFecha) {lblFechaInicio.setText(sFecha);   }
    public void setFechaFinal(String sFecha) {lblFechaFinal.setText(sFecha);  }
    /**
     * A later spinner selection replaces this value again.
     */
    public void setoPublicacion(ObjPublicacion oPublicacion) {this.oPublicacion = oPublicacion;    }

    /**
     * Template 1 hides the name field, so the form passes; every other template needs a name.
     */
    public boolean mValidar(){
        if(oSesion.getoPlantilla().iId==1)
            return true;
        return mValidaCampo(txtNombre);
    }

    private boolean mValidaCampo(EditText txtCampo) {
        // Only an empty string fails, so a name of spaces passes. Clearing the error on success
        // removes a message left by an earlier failed check.
        if (txtCampo.getText().toString().isEmpty()) {
            txtCampo.setError(recurso.getString(R.string.campo_obligatorio));
            return false;
        } else {
            txtCampo.setError(null);
            return true;
        }
    }
}
