/*
 * Edits one profile. onCreate loads the profile and the stored user; onCreateView inflates the
 * form, binds its views and fills them. Later calls from Creador read the form back
 * (mAsignarObjeto), check it (mValidar) or swap its image (setRutaImagen), and these touch the
 * views, so onCreateView must have run first. Clicks open a file picker for the logo, open the
 * donation or location text as a web address, or show and hide the service cost fields. A local
 * image is scaled, written to the cache as a PNG and handed to a HiloGuardarImagen task.
 */
package top.selvizo.ui._04_creador;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

import top.selvizo.activity.R;
import top.selvizo.data.hilo.HiloGuardarImagen;
import top.selvizo.data.modelo.sql.ObjPerfil;
import top.selvizo.data.modelo.sql.ObjUsuario;
import top.selvizo.data.source.basedatos.MPerfil;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.ui.Modelo;
import top.selvizo.ui.objeto.ObjSesion;

/**
 * Profile form fragment. It keeps its own ObjPerfil, loaded in onCreate, and mAsignarObjeto and
 * setRutaImagen write to that object; mAsignarObjeto returns it for Creador to save.
 */
public class FCreadorApp extends Fragment implements View.OnClickListener {
    /**
     * Read once in onCreate; its iTUs decides whether the id field shows.
     */
    private ObjUsuario oUsuario;
    private ObjPerfil oObjeto;
    private ObjSesion oSesion;
    private ScrollView llContenido;
    private ImageView imaDonar, imaUbicacion, imaLogo;
    private EditText txtId, txtNombre, txtDescripcion, txtTelefono, txtDireccion, txtWhattApp, txtCorreo;
    private EditText txtDonar, txtUbicacion, txtCostoServicio;
    private TextInputLayout tilId;
    private TextView lblImagen, etiCosto;
    private CheckBox chxServicio;
    @Override
    public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            oSesion = ObjSesion.getInstance();
            // Starts from the chosen profile, the one Creador edits (id 0, a new one, when none is
            // chosen). mCargarContenido copies its fields into the form only when iId is above 0.
            oObjeto = MPerfil.getInstance(getContext()).mConsultar(SPreferencesApp.getInstance(getContext()).getObjPerfil().iId);
            oUsuario = SPreferencesApp.getInstance(getContext()).getObjUsuario();
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root of f_edicion_perfil is cast to ScrollView, and every view lookup goes through
        // it.
        llContenido = (ScrollView) inflater.inflate(R.layout.f_edicion_perfil,container,false);
        try{
            // Any exception while binding or filling is shown as a message, and the view is still
            // returned.
            addComponentes();
            mCargarContenido();
        } catch (Exception e) {
            oSesion.getoActivity().mMensajeExcepxion(e.getLocalizedMessage());
        }
        return llContenido;
    }
    private void addComponentes() {
        tilId = llContenido.findViewById(R.id.tilId);
        txtId = llContenido.findViewById(R.id.txtId);
        txtNombre = llContenido.findViewById(R.id.txtNombre);
        txtDescripcion = llContenido.findViewById(R.id.txtDescripcion);
        txtTelefono = llContenido.findViewById(R.id.txtTelefono);
        txtDireccion = llContenido.findViewById(R.id.txtDireccion);
        txtWhattApp = llContenido.findViewById(R.id.txtWhattApp);
        txtCorreo = llContenido.findViewById(R.id.txtCorreo);
        txtDonar = llContenido.findViewById(R.id.txtDonar);
        txtUbicacion = llContenido.findViewById(R.id.txtUbicacion);
        lblImagen = llContenido.findViewById(R.id.lblImagen);
        chxServicio = llContenido.findViewById(R.id.chxServicio);
        etiCosto = llContenido.findViewById(R.id.etiCosto);
        txtCostoServicio = llContenido.findViewById(R.id.txtCostoServicio);
        imaDonar = llContenido.findViewById(R.id.imaDonar);
        imaUbicacion = llContenido.findViewById(R.id.imaUbicacion);
        imaLogo =  llContenido.findViewById(R.id.imaLogo);
        chxServicio.setOnClickListener(this);
        imaDonar.setOnClickListener(this);
        imaUbicacion.setOnClickListener(this);
        lblImagen.setOnClickListener(this);
        imaLogo.setOnClickListener(this);
        //Admin app o super admin
        tilId.setVisibility((oUsuario.iTUs == 1 || oUsuario.iTUs == 5) ? View.VISIBLE : View.GONE);
    }
    public void mCargarContenido() {
        // Only id, name, description, address, location and image label are filled. For id 0 the
        // id field gets "0" so mAsignarObjeto can parse it.
        if (oObjeto.iId > 0) {
            txtId.setText(String.valueOf(oObjeto.iId));
            txtNombre.setText(oObjeto.sNombre);
            txtDescripcion.setText(oObjeto.sDescripcion);
            txtDireccion.setText(oObjeto.sDireccion);
            txtUbicacion.setText(oObjeto.sUbicacionGoogle);
            lblImagen.setText(oObjeto.sImagen);
        } else {
            txtId.setText(String.valueOf(0));
        }
    }
    public ObjPerfil mAsignarObjeto() {
        // Writes into the fragment's own oObjeto rather than a copy, and returns it. txtId must
        // hold an integer, or Integer.parseInt throws NumberFormatException. The image value is
        // the lblImagen text, so a path set by setRutaImagen is what gets saved.
        oObjeto.iId = Integer.parseInt(txtId.getText().toString());
            oObjeto.sNombre = txtNombre.getText().toString();
            oObjeto.sDescripcion = txtDescripcion.getText().toString();
            oObjeto.sDireccion = txtDireccion.getText().toString();
            oObjeto.sUbicacionGoogle = txtUbicacion.getText().toString();
            oObjeto.sImagen = lblImagen.getText().toString();
            return oObjeto;
    }
    @Override
    public void onClick(View v) {
        if (v==lblImagen || v==imaLogo) {
            if (getActivity()!=null) {
                oSesion.getModelo().mSeleccionarArchivo(oSesion.getoActivity(),"image/*",oObjeto.iId);
            }
        } else if (v==imaDonar) {
            // Empty text opens nothing; otherwise the text goes unchanged to mVerSitioWeb.
            if (!txtDonar.getText().toString().isEmpty()) {
                oSesion.getModelo().mVerSitioWeb(txtDonar.getText().toString());
            }
        } else if (v==imaUbicacion) {
            if (!txtUbicacion.getText().toString().isEmpty()) {
                oSesion.getModelo().mVerSitioWeb(txtUbicacion.getText().toString());
            }
        } else if (v==chxServicio) {
            if (chxServicio.isChecked()) {
                etiCosto.setVisibility(View.VISIBLE);
                txtCostoServicio.setVisibility(View.VISIBLE);
            } else {
                etiCosto.setVisibility(View.GONE);
                txtCostoServicio.setVisibility(View.GONE);
                // Unchecking hides the cost and resets it to "0.0".
                txtCostoServicio.setText("0.0");
            }
        }
    }
    public void setRutaImagen(String sRuta) {
        oSesion.getoActivity().mCrearLog(getClass().getSimpleName(), "setRutaImagen", "Entro");
        oSesion.getoActivity().mLog("setRutaImagen:"+sRuta);
        // A null or empty path changes nothing. The label is set before loading, so mAsignarObjeto
        // keeps the path even if loading fails.
        if (sRuta!=null) {
            if (!sRuta.isEmpty()) {
                lblImagen.setText(sRuta);
                try {
                    Bitmap bImagenFiltrada = null;
                    // Any path containing "http" anywhere counts as remote and is fetched through
                    // mImagenURL; every other path is read as a local file.
                    if (sRuta.contains("http")) {
                        //Imagen remota
                        oSesion.getoActivity().mLog("Buscar imagen: "+sRuta);
                        bImagenFiltrada = oSesion.getModelo().mImagenURL(sRuta, true);
                    } else {
                        //Leer imagen local
                        if (getContext()!=null) {
                            oSesion.getoActivity().mLog("Leer imagen: "+sRuta);
                            bImagenFiltrada = oSesion.getModelo().mLeerImagen(getContext(), sRuta, Modelo.ANCHO_IMAGEN, Modelo.ALTO_IMAGEN);
                            // The cache file name is the typed name, then the stamp from
                            // mFechaHora, then ".png". The same name saved twice within one second
                            // gives the same file name.
                            String sNombrArchivo = txtNombre.getText().toString()+ mFechaHora() +".png";
                            File fArchivo = oSesion.getModelo().mGuardarBitmapCache(bImagenFiltrada, "imagenes", sNombrArchivo);
                            // Takes the id from the form before the image task starts.
                            oObjeto.iId = Integer.parseInt(txtId.getText().toString());
                            oSesion.getoActivity().mLog("HiloGuardarImagen: "+fArchivo.toString());
                            new HiloGuardarImagen(fArchivo).execute();
                        }
                    }
                    imaLogo.setImageBitmap(bImagenFiltrada);
                } catch (Exception e) {
                    // Errors from loading, caching or parsing the id are shown as a message; the
                    // label keeps the new path.
                    oSesion.getoActivity().mMensajeExcepxion(e.getMessage());
                }
            }
        }
        oSesion.getoActivity().mLog("Salio");
    }
    public boolean mValidar() {
        // Only the name is required; no other field is checked.
        return mValidaCampo(txtNombre);
    }
    private boolean mValidaCampo(EditText oCampo) {
        boolean bResultado = true;
        if (oCampo.getText().toString().isEmpty()) {
            // getContext is used here, so the fragment must be attached when validation runs.
            oCampo.setError(getContext().getResources().getString(R.string.campo_obligatorio));
            bResultado = false;
        } else {
            oCampo.setError(null);
        }
        return bResultado;
    }
    /**
     * Gives year, then two-digit month and day. Calendar months start at 0, hence the +1. Hour
     * (Calendar.HOUR_OF_DAY, 0 to 23), minute and second are padded, so 15:05:09 adds "150509".
     */
    public String mFechaHora() {
        Calendar calendar = Calendar.getInstance();
        String sAno, sMesDosDigitos, sMes, sDia, sDiaDosDigitos;
        sAno = String.valueOf(calendar.get(Calendar.YEAR));
        sMes = String.valueOf(calendar.get(Calendar.MONTH)+1);
        sMesDosDigitos=(sMes.length()==1) ? "0"+sMes : sMes;
        sDia = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        sDiaDosDigitos =(sDia.length()==1) ? "0"+sDia : sDia;
        return sAno + sMesDosDigitos + sDiaDosDigitos +
                String.format(Locale.US, "%02d%02d%02d", calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
    }
}
