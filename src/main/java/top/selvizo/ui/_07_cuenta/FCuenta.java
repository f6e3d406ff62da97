/*
 * Profile page. It loads the stored user from SPreferencesApp, fills the form, and switches
 * between view and edit mode with btnEditar and btnGuardar. Saving validates according to the
 * user's iActivo value, copies the trimmed fields and any newly chosen image path into the same
 * user object, and sends it with HiloActualizarUsuario. Taps on password, log out and delete open
 * dialogs that Cuenta identifies by their tags. Tapping the picture starts a file pick, and Cuenta
 * passes the result back to setRutaImagen, which shows, caches and uploads the image.
 */
package top.selvizo.ui._07_cuenta;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.regex.Pattern;


import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjUsuario;
import top.selvizo.data.network.ImagenWeb;
import top.selvizo.data.source.basedatos.MLog;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.data.source.recurso.ImagenRecurso;
import top.selvizo.ui.dialogo.FDCambiarClave;
import top.selvizo.ui.dialogo.FDConfirmar;
import top.selvizo.ui.dialogo.FDEliminarCuenta;
import top.selvizo.ui.objeto.ObjSesion;

public class FCuenta extends Fragment implements View.OnClickListener {

    /**
     * The session supplies the current activity, used for logging and messages, and the model,
     * used for file picking and image I/O.
     */
    private final ObjSesion oSesion = ObjSesion.getInstance();
    private LinearLayout llContenido;
    private TextView lblUsuario, lblClave, lblEliminarCuenta;
    private EditText edtNombre, edtApellido, edtTelefono, edtCorreo, edtDireccion;
    private Button lblCerrarSesion, btnGuardar, btnEditar;
    private ECuenta estado;
    /**
     * The user is loaded in onCreateView. Saving edits it in place and passes this same object to
     * HiloActualizarUsuario.
     */
    private ObjUsuario oObjeto;
    private Resources recurso;
    private FDConfirmar dCerrarSesion;

    private ImageView imaUsuario;
    /**
     * Last path given to setRutaImagen. It stays null until an image is chosen, and only then
     * replaces oObjeto.sImagen on save.
     */
    private String sImagen;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // 1) Inicializar Componentes
            llContenido = (LinearLayout) inflater.inflate(R.layout.f_cuenta, container, false);
            // oObjeto must be loaded before mCargarContenido, which dereferences it. A failure in
            // any step is logged, and whatever was inflated is still returned.
            oObjeto = SPreferencesApp.getInstance(getContext()).getObjUsuario();
            recurso = llContenido.getContext().getResources();
            addComponentes();
            // 2) Cargar Contenido
            mCargarContenido();
            // 3) Activar Eventos
            addEvento();
        } catch ( Exception ex ) {
            oSesion.getoActivity().mLogExcepcion(ex.getMessage());
        }
        return llContenido;
    }

    public void setEstado(ECuenta estado) {
        this.estado = estado;
    }

    private void addComponentes() {
        try {
            imaUsuario = llContenido.findViewById(R.id.imaUsuario);
            lblUsuario = llContenido.findViewById(R.id.lblUsuario);
            lblClave = llContenido.findViewById(R.id.lblClave);
            edtNombre = llContenido.findViewById(R.id.edtNombre);
            edtApellido = llContenido.findViewById(R.id.edtApellido);
            edtTelefono = llContenido.findViewById(R.id.edtTelefono);
            edtCorreo = llContenido.findViewById(R.id.edtCorreo);
            edtDireccion = llContenido.findViewById(R.id.edtDireccion);
            lblCerrarSesion = llContenido.findViewById(R.id.lblCerrarSesion);
            lblEliminarCuenta = llContenido.findViewById(R.id.lblEliminarCuenta);
            btnGuardar = llContenido.findViewById(R.id.btnGuardar);
            btnEditar = llContenido.findViewById(R.id.btnEditar);
        } catch ( Exception ex ) {
            oSesion.getoActivity().mLogExcepcion(ex.getMessage());
        }
    }

    public void addEvento() {
        try {
            lblClave.setOnClickListener(this);
            lblCerrarSesion.setOnClickListener(this);
            lblEliminarCuenta.setOnClickListener(this);
            imaUsuario.setOnClickListener(this);

            btnGuardar.setOnClickListener(this);
            btnEditar.setOnClickListener(this);
        } catch ( Exception ex ) {
            MLog.getInstance(llContenido.getContext())
                    .mLogExcepcion(getClass().getSimpleName(), ex.toString());
        }
    }

    /**
     * Requires addComponentes to have found the views and oObjeto to be loaded.
     */
    public void mCargarContenido() {
        // Valor Defecto
        lblUsuario.setText(oObjeto.sUsuario);
        edtNombre.setText(oObjeto.sNombre);
        edtApellido.setText(oObjeto.sApellido);
        edtTelefono.setText(oObjeto.sTelefono);
        edtCorreo.setText(oObjeto.sCorreo);
        edtDireccion.setText(oObjeto.sDireccion);

        // A picture value longer than 5 characters is loaded as a URL by ImagenWeb. A value of 5
        // characters or fewer is passed to ImagenRecurso.iResImagen to obtain a drawable id.
        if ( (oObjeto.sImagen.length() > 5) ) {
            ImagenWeb.getInstance().mConURL(oObjeto.sImagen, imaUsuario);
        } else {
            imaUsuario.setImageResource(ImagenRecurso.getInstance().iResImagen(oObjeto.sImagen));
        }
    }

    /**
     * Toggles only the five text fields and the picture. The password, log-out and delete controls
     * stay clickable in both modes.
     */
    private void mHailitar(boolean bForma) {
        edtNombre.setEnabled(bForma);
        edtApellido.setEnabled(bForma);
        edtTelefono.setEnabled(bForma);
        edtCorreo.setEnabled(bForma);
        edtDireccion.setEnabled(bForma);
        imaUsuario.setEnabled(bForma);
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity against the fields found in addComponentes.
        if ( view == lblCerrarSesion ) {
            dCerrarSesion = new FDConfirmar();
            dCerrarSesion.setsMensaje(recurso.getString(R.string.cerrar_sesion_pregunta));
            if ( getActivity() != null ) {
                // This show tag is what Cuenta.onDialogPositiveClick looks up to recognise the
                // log-out dialog.
                dCerrarSesion.show(getActivity().getSupportFragmentManager(), recurso.getString(R.string.cerrar_sesion));
            }
        } else if ( view == lblClave ) {
            if ( getActivity() != null ) {
                FDCambiarClave dCambiarClave = new FDCambiarClave();
                dCambiarClave.show(getActivity().getSupportFragmentManager(), recurso.getString(R.string.cambiar));
            }
        } else if ( view == imaUsuario ) {
            // The isEnabled check ties picking to the mode set by mHailitar.
            // Cuenta.onActivityResult later hands the chosen URI to setRutaImagen.
            if ( getActivity() != null && imaUsuario.isEnabled() ) {
                oSesion.getModelo().mSeleccionarArchivo(getActivity(), "image/*", oObjeto.iId);
            }
        }

        else if ( view == btnEditar ) {
            // 1) habilitar la forma
            mHailitar(true);
            // 2) editar
            btnGuardar.setVisibility(View.VISIBLE);
            btnEditar.setVisibility(View.GONE);

        } else if ( view == btnGuardar ) {
            // 1) validar
            if ( mValidar() ) {
                // 2) Deshabilitar la forma
                mHailitar(false);
                // 3) Cambiar los seteones
                if ( sImagen != null ) {
                    oObjeto.sImagen = sImagen;
                }
                // Trimmed values are written into oObjeto in place before the background save
                // starts.
                oObjeto.sNombre = edtNombre.getText().toString().trim();
                oObjeto.sApellido = edtApellido.getText().toString().trim();
                oObjeto.sTelefono = edtTelefono.getText().toString().trim();
                oObjeto.sCorreo = edtCorreo.getText().toString().trim();
                oObjeto.sDireccion = edtDireccion.getText().toString().trim();
                // 4) guardar
                new HiloActualizarUsuario(getContext(), oObjeto).execute();
                btnGuardar.setVisibility(View.GONE);
                btnEditar.setVisibility(View.VISIBLE);
            }

        } else if ( view == lblEliminarCuenta ) {
            // The eliminar tag is what Cuenta looks up to recognise this dialog and read
            // isEliminar.
            FDEliminarCuenta dEliminarCuenta = new FDEliminarCuenta();
            dEliminarCuenta.show(oSesion.getoActivity().getSupportFragmentManager(), recurso.getString(R.string.eliminar));
        }
    }

    /**
     * The result depends on iActivo. Values 0, 3 and 4 show usuario_inactivo and return false, and
     * 1 returns true without checking any field. Value 2 requires a non-empty name and a phone of
     * at least 10 characters, and shows usuario_limitado either way. Any other value returns false
     * with no message. For example, iActivo 2 with phone "12345" fails, because 5 is less than 10.
     */
    public boolean mValidar() {
        boolean bValido = false;
        switch ( oObjeto.iActivo ) {
            case 0:
            case 3:
            case 4: {
                oSesion.getoActivity().mMensaje(recurso.getString(R.string.usuario_inactivo));
            }
            break;
            case 1: {
                bValido = true;
            }
            break;
            case 2: {
                // Usuario limitado: solo se exigen nombre y telefono
                bValido = (mValidaCampo(edtNombre) && mValidaTelefono(edtTelefono));
                oSesion.getoActivity().mMensaje(recurso.getString(R.string.usuario_limitado));
            }
            break;
        }
        return bValido;
    }

    private boolean mValidaCampo(EditText oEdit) {
        boolean bValido = false;
        // The text is not trimmed, so a field holding only spaces counts as filled.
        if ( oEdit.getText().toString().isEmpty() ) {
            oEdit.setError(recurso.getString(R.string.campo_obligatorio));
        } else {
            bValido = true;
            oEdit.setError(null);
        }
        return bValido;
    }


    private boolean mValidaTelefono(EditText oEdit) {
        boolean bValido = false;
        // Only length is checked, not content. "123456789" fails at 9 characters, while any text
        // of 10 or more characters passes.
        if ( oEdit.getText().toString().length() < 10 ) {
            oEdit.setError(recurso.getString(R.string.error_10digitos));
        } else {
            bValido = true;
            oEdit.setError(null);
        }
        return bValido;
    }

    private boolean mValidaCorreo(EditText oEdit) {
        boolean bValido = false;
        if ( !oEdit.getText().toString().isEmpty() ) {
            if ( Pattern.compile("([a-z\\d]+(\\.?[a-z\\d])*)+@(([a-z]+)\\.([a-z]+))+")
                    .matcher(oEdit.getText().toString()).find() ) {
                oEdit.setError(null);
                bValido = true;
            } else {
                oEdit.setError(recurso.getString(R.string.error_correo));
            }
        } else {
            bValido = true;
        }
        return bValido;
    }


    /**
     * Null or empty paths are ignored. A path containing "http" is loaded by ImagenWeb. Any other
     * path is read by the model at 512x512, cached as a PNG in "imagenes", uploaded with
     * HiloGuardarImagenUsuario and shown.
     */
    public void setRutaImagen(String sRuta) {
        oSesion.getoActivity().mCrearLog(getClass().getSimpleName(), "setRutaImagen", "Entro");
        oSesion.getoActivity().mLog("setRutaImagen:" + sRuta);
        if ( sRuta != null && !sRuta.isEmpty() ) {
            // The path is recorded before loading, so a later save stores it even if loading then
            // fails.
            sImagen = sRuta;
            Bitmap bImagen = null;
            try {
                if ( sRuta.contains("http") ) {
                    oSesion.getoActivity().mLog("Buscar imagen: " + sRuta);
                    // Loaded off the main thread, as mCargarContenido loads the stored picture.
                    ImagenWeb.getInstance().mConURL(sRuta, imaUsuario);
                } else {
                    if ( getContext() != null ) {
                        oSesion.getoActivity().mLog("Leer imagen: " + sRuta);
                        bImagen = oSesion.getModelo().mLeerImagen(getContext(), sRuta, 512, 512);
                        //get ruta
                        String nombreArchivo = SPreferencesApp.getInstance(getContext()).getObjPerfil().iId + oObjeto.iId + oObjeto.sUsuario + ".png";
                        File file = oSesion.getModelo().mGuardarBitmapCache(bImagen, "imagenes", nombreArchivo);
                        oSesion.getoActivity().mLog("HiloGuardarImagen: " + file.toString());
                        new HiloGuardarImagenUsuario(file).execute();
                    }
                    // Without a context the bitmap stays null, so the picture is cleared.
                    imaUsuario.setImageBitmap(bImagen);
                }
            } catch ( Exception ex ) {
                oSesion.getoActivity().mMensajeExcepxion(ex.getMessage());
            }
        }
        oSesion.getoActivity().mLog("Salio");
    }

    /**
     * Compresses the bitmap as PNG and Base64-encodes it with DEFAULT flags, which insert line
     * breaks. A failure such as a null bitmap is logged, and "" is returned.
     */
    public String mCovertirImagenBase64(Bitmap bitmap) {
        String encodedImage = "";
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byte[] imageBytes = byteArrayOutputStream.toByteArray();
            encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        } catch ( Exception ex ) {
            oSesion.getoActivity().mLogExcepcion("mCovertirImagenBase64: " + ex.getMessage());
        }
        return encodedImage;
    }

}
