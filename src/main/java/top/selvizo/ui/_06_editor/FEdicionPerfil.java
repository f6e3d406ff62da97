/*
 * Shows and edits the main profile form: the name, description, address, location link, image path
 * and a service-cost toggle. onCreate loads the profile record and the logged-in user.
 * onCreateView inflates the layout, binds the views, then copies the record into the fields.
 * Clicks open the file picker or external links, or toggle the cost inputs. setRutaImagen applies
 * a picked image, and mAsignarObjeto and mValidar let the caller read the edited values back into
 * the record and check them. onCreate must run before the views are bound, because addComponentes
 * reads oUsuario.
 */
package top.selvizo.ui._06_editor;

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

public class FEdicionPerfil extends Fragment implements View.OnClickListener {
    private ScrollView llContenido;

    private ObjSesion oSesion;
    /**
     * Profile record loaded in onCreate. It is shown by mCargarContenido and overwritten by
     * mAsignarObjeto and setRutaImagen.
     */
    private ObjPerfil oObjeto;
    private ObjUsuario oUsuario;

    private TextInputLayout tilId;
    private EditText txtId;
    private EditText txtNombre;
    private EditText txtDescripcion;
    private EditText txtTelefono;
    private EditText txtDireccion;
    private EditText txtWhattApp;
    private EditText txtCorreo;
    private EditText txtDonar;
    private EditText txtUbicacion;
    private TextView lblImagen;
    private CheckBox chxServicio;
    private TextView etiCosto;
    private EditText txtCostoServicio;
    private ImageView imaDonar;
    private ImageView imaUbicacion;
    private ImageView imaLogo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        oSesion = ObjSesion.getInstance();
        // The profile is fetched with argument 0, and mCargarContenido treats any iId above 0 as
        // an existing profile.
        oObjeto = MPerfil.getInstance(getContext()).mConsultar(0);

        oUsuario = SPreferencesApp.getInstance(getContext()).getObjUsuario();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        llContenido = (ScrollView) inflater.inflate(R.layout.f_edicion_perfil, container, false);
        // A failure while binding or loading is reported through the activity's message, and the
        // view is still returned, possibly only partly filled.
        try {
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
        imaLogo = llContenido.findViewById(R.id.imaLogo);

        // All five listeners go to onClick, which tells the views apart by reference.
        chxServicio.setOnClickListener(this);
        imaDonar.setOnClickListener(this);
        imaUbicacion.setOnClickListener(this);
        lblImagen.setOnClickListener(this);
        imaLogo.setOnClickListener(this);

        // El id solo se muestra a los tipos de usuario 1 y 5
        tilId.setVisibility((oUsuario.iTUs == 1 || oUsuario.iTUs == 5) ? View.VISIBLE : View.GONE);

    }

    public void mCargarContenido() {
        // An existing profile fills the fields, while a new one only gets id "0", so the
        // Integer.parseInt calls on txtId still receive a number.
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

    public void mAsignarObjeto() {
        // Integer.parseInt throws NumberFormatException if the id field is empty or not numeric.
        oObjeto.iId = Integer.parseInt(txtId.getText().toString());
        oObjeto.sNombre = txtNombre.getText().toString();
        oObjeto.sDescripcion = txtDescripcion.getText().toString();
        oObjeto.sDireccion = txtDireccion.getText().toString();
        oObjeto.sUbicacionGoogle = txtUbicacion.getText().toString();
        oObjeto.sImagen = lblImagen.getText().toString();
    }

    @Override
    public void onClick(View view) {
        // The label and the logo both open the image picker, passing the profile id. The call is
        // skipped while the fragment is detached from its activity.
        if (view == lblImagen || view == imaLogo) {
            if (getActivity() != null) {
                oSesion.getModelo().mSeleccionarArchivo(oSesion.getoActivity(), "image/*", oObjeto.iId);
            }
        } else if (view == imaDonar) {
            // An empty link is ignored instead of being opened.
            if (!txtDonar.getText().toString().isEmpty()) {
                oSesion.getModelo().mVerSitioWeb(txtDonar.getText().toString());
            }
        } else if (view == imaUbicacion) {
            if (!txtUbicacion.getText().toString().isEmpty()) {
                oSesion.getModelo().mVerSitioWeb(txtUbicacion.getText().toString());
            }
        } else if (view == chxServicio) {
            if (chxServicio.isChecked()) {
                etiCosto.setVisibility(View.VISIBLE);
                txtCostoServicio.setVisibility(View.VISIBLE);
            } else {
                // Unchecking hides the cost inputs and resets the cost to "0.0", so the hidden
                // field does not keep an earlier value.
                etiCosto.setVisibility(View.GONE);
                txtCostoServicio.setVisibility(View.GONE);
                txtCostoServicio.setText("0.0");
            }
        }

    }

    /**
     * The path goes into lblImagen first, so a later mAsignarObjeto stores it as sImagen even if
     * loading the bitmap fails.
     */
    public void setRutaImagen(String rutaImagen) {
        oSesion.getoActivity().mCrearLog(this.getClass().getSimpleName(), "setRutaImagen", "Entro");
        oSesion.getoActivity().mLog("setRutaImagen:" + rutaImagen);

        // A null or empty path leaves the form unchanged and is only logged.
        if (rutaImagen != null && !rutaImagen.isEmpty()) {
            lblImagen.setText(rutaImagen);
            try {
                Bitmap oBitmap = null;
                // Any path containing "http" anywhere is treated as remote. It is loaded with
                // mImagenURL and is neither cached nor handed to HiloGuardarImagen.
                if (rutaImagen.contains("http")) {
                    oSesion.getoActivity().mLog("Buscar imagen: " + rutaImagen);
                    oBitmap =
                            oSesion.getModelo().mImagenURL(rutaImagen, true);
                } else if (getContext() != null) {
                    oSesion.getoActivity().mLog("Leer imagen: " + rutaImagen);
                    // A local image is read scaled to Modelo.ANCHO_IMAGEN by Modelo.ALTO_IMAGEN,
                    // then written to the "imagenes" cache folder under a new name.
                    oBitmap = oSesion.getModelo().mLeerImagen(getContext(), rutaImagen, Modelo.ANCHO_IMAGEN, Modelo.ALTO_IMAGEN);

                    // The name is the profile name, a 14-digit stamp from mFechaHora and ".png",
                    // for example "Tienda" + stamp + ".png".
                    String sNombreImagen = txtNombre.getText().toString() + mFechaHora() + ".png";


                    File oFile = oSesion.getModelo().mGuardarBitmapCache(oBitmap, "imagenes", sNombreImagen);

                    // The id is re-read from the form here, and a non-numeric id throws into the
                    // catch below.
                    oObjeto.iId = Integer.parseInt(txtId.getText().toString());

                    oSesion.getoActivity().mLog("HiloGuardarImagen: " + oFile.toString());
                    new HiloGuardarImagen(oFile).execute();
                }

                // When the path is local but getContext() is null, oBitmap is still null here and
                // the logo is cleared.
                imaLogo.setImageBitmap(oBitmap);
            } catch (Exception e) {
                oSesion.getoActivity().mMensajeExcepxion(e.getMessage());
            }

        }
        oSesion.getoActivity().mLog("Salio");
    }

    public boolean mValidar() {
        return mValidaCampo(txtNombre);
    }

    /**
     * Only emptiness is checked, so whitespace-only text passes. An empty field gets the
     * required-field error, and a filled one has its error cleared.
     */
    private boolean mValidaCampo(EditText campo) {
        boolean bEstado;
        EditText txtCadena = campo;
        if (txtCadena.getText().toString().isEmpty()) {
            txtCadena.setError(getContext().getResources().getString(R.string.campo_obligatorio));
            bEstado = false;
        } else {
            txtCadena.setError(null);
            bEstado = true;
        }
        return bEstado;
    }

    // Marca de tiempo usada en el nombre del archivo de imagen
    public String mFechaHora() {
        Calendar c = Calendar.getInstance();

        String sAnio = String.valueOf(c.get(Calendar.YEAR));
        String sMes = String.valueOf(c.get(Calendar.MONTH) + 1);
        if (sMes.length() == 1) sMes = "0" + sMes;
        String sDia = String.valueOf(c.get(Calendar.DATE));
        if (sDia.length() == 1) sDia = "0" + sDia;

        return sAnio + sMes + sDia + String.format(Locale.US, "%02d%02d%02d", c.get(Calendar.HOUR_OF_DAY),
                c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
    }

}
