/*
 * Edits one detail record in a fragment: the spinner position is the content type, mMostrar shows
 * and configures only the text fields that type uses, and it stores the same number in the
 * detail's iTDD so mValidar checks what is on screen. onCreate takes the detail from the ObjSesion
 * singleton and the profile from SPreferencesApp. onCreateView finds the views, fills the spinner
 * and loads an existing record. Form values leave through getObjeto, which builds a new detail, or
 * through mAsignarObjeto, which writes into the session's one. setRutaImagen loads a bitmap for
 * the preview and for getObjeto.
 */
package top.selvizo.ui._06_editor;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import top.selvizo.activity.R;
import top.selvizo.data.hilo.HiloGuardarImagen;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.data.modelo.sql.ObjPerfil;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.ui.Modelo;
import top.selvizo.ui.objeto.ObjSesion;

/**
 * Acts as its own click listener for the image button and as the spinner's selection listener, so
 * every type change arrives in onItemSelected.
 */
public class FEdicionContenidoDetalle extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    //Controlador
    private ObjPerfil oPerfil;
    /**
     * Session singleton, used for the host activity (messages, logs, file picker) and for the
     * shared model.
     */
    private ObjSesion oSesion;
    /**
     * Detail taken from the session in onCreate; mAsignarObjeto writes the form into it and
     * mMostrar stores the selected type in its iTDD.
     */
    private ObjDetalle oObjeto;
    //Vista
    private LinearLayout llContenido;
    /**
     * Wrappers of the five text fields in the same order, index 0 for txtParte1 up to 4 for
     * txtParte5; mMostrar copies each field's visibility to its wrapper.
     */
    private TextInputLayout[] tilPartes;
    private AutoCompleteTextView txtParte1, txtParte2, txtParte3, txtParte4, txtParte5;
    /**
     * Last image loaded by setRutaImagen; it stays null until then, and getObjeto attaches it only
     * for types 4 and 5.
     */
    private Bitmap bitmap = null;
    private Spinner cbxTipoArchivo;
    /**
     * imaImagen opens the image picker on click; imaObjeto previews the loaded bitmap.
     */
    private ImageView imaImagen, imaObjeto;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Session state is read here, before any view exists, because mCargarContenido,
        // mAsignarObjeto and getObjeto rely on oObjeto and oPerfil.
        oSesion = ObjSesion.getInstance();
        oObjeto = oSesion.getoDetalle();
        oPerfil = SPreferencesApp.getInstance(getContext()).getObjPerfil();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        llContenido = (LinearLayout) inflater.inflate(R.layout.f_edicion_contenido_detalle, container, false);
        // Any exception while finding views or loading the record is shown as a message through
        // the session's activity, and the inflated layout is still returned, possibly only partly
        // filled.
        try {
            //Recuperamos los componentes
            addComponentes();
            mCargarContenido();
        } catch (Exception ex) {
            oSesion.getoActivity().mMensajeExcepxion(ex.getMessage());
        }
        return llContenido;
    }

    private void addComponentes() {
        // Five slots, one per text field.
        tilPartes = new TextInputLayout[5];
        //Recuperar componentes del layout
        tilPartes[0] = llContenido.findViewById(R.id.tilEdicionNombre);
        tilPartes[1] = llContenido.findViewById(R.id.tilEdicionDescripcion);
        tilPartes[2] = llContenido.findViewById(R.id.tilEdicionComentario);
        tilPartes[3] = llContenido.findViewById(R.id.tilEdicionImagen);
        tilPartes[4] = llContenido.findViewById(R.id.tilEdicionValor);
        txtParte1 = llContenido.findViewById(R.id.txtEdicionNombre);
        txtParte2 = llContenido.findViewById(R.id.txtEdicionDescripcion);
        txtParte3 = llContenido.findViewById(R.id.txtEdicionComentario);
        txtParte4 = llContenido.findViewById(R.id.txtEdicionImagen);
        txtParte5 = llContenido.findViewById(R.id.txtEdicionValor);
        cbxTipoArchivo = llContenido.findViewById(R.id.cbxTipoArchivo);
        imaImagen = llContenido.findViewById(R.id.imaImagen);
        imaObjeto = llContenido.findViewById(R.id.imaObjeto);
        // Without a context the spinner gets no adapter or listener, so mMostrar never runs and
        // the fields keep their layout defaults.
        if (getContext() != null) {
            ArrayAdapter adapter;
            adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item,
                    getContext().getResources().getStringArray(R.array.a_tipo_archivo));
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // Asignar el ArrayAdapter al Spinner
            cbxTipoArchivo.setAdapter(adapter);
            // The listener is attached before setSelection, so the starting position 4 is reported
            // to onItemSelected and mMostrar lays out the form for it.
            cbxTipoArchivo.setOnItemSelectedListener(this);
            cbxTipoArchivo.setSelection(4);
        }
        imaImagen.setOnClickListener(this);
    }

    //////////////////////////////Para editar////////////////////////////////////
    public void mCargarContenido() {
        // Only an existing record, with an iPCD above zero, is loaded; a new one keeps empty
        // fields and spinner position 4. The spinner is set from iTCD, and the selection then
        // reaches mMostrar, which writes that position into oObjeto.iTDD.
        if (oObjeto.iPCD > 0) {
            cbxTipoArchivo.setSelection(oObjeto.iTCD);
            txtParte1.setText(oObjeto.sNombre);
            txtParte2.setText(oObjeto.sDescripcion);
            txtParte3.setText(oObjeto.sComentario);
            txtParte4.setText(oObjeto.sImagen);
            txtParte5.setText(oObjeto.sValor);
        }
    }

    /**
     * Copies the five field texts and the profile id into the session's detail in place; unlike
     * getObjeto it leaves the type and the bitmap untouched.
     */
    public void mAsignarObjeto() {
        oObjeto.iPer = oPerfil.iId;
        oObjeto.sNombre = txtParte1.getText().toString();
        oObjeto.sDescripcion = txtParte2.getText().toString();
        oObjeto.sComentario = txtParte3.getText().toString();
        oObjeto.sImagen = txtParte4.getText().toString();
        oObjeto.sValor = txtParte5.getText().toString();
    }


    /**
     * Builds a new detail from the form without touching oObjeto: the key iPCD comes from the
     * edited record, the owner from the profile, and the type from the spinner position.
     */
    public ObjDetalle getObjeto() {
        ObjDetalle oDetalleLlenar = new ObjDetalle();
        oDetalleLlenar.iPCD = oObjeto.iPCD;
        oDetalleLlenar.iPer = oPerfil.iId;
        oDetalleLlenar.iTDD = cbxTipoArchivo.getSelectedItemPosition();
        oDetalleLlenar.sNombre = txtParte1.getText().toString();
        oDetalleLlenar.sDescripcion = txtParte2.getText().toString();
        oDetalleLlenar.sComentario = txtParte3.getText().toString();
        oDetalleLlenar.sImagen = txtParte4.getText().toString();
        oDetalleLlenar.sValor = txtParte5.getText().toString();
        // Only positions 4 and 5 carry the bitmap from setRutaImagen, which is still null if no
        // image has been set.
        if (oDetalleLlenar.iTDD == 4 || oDetalleLlenar.iTDD == 5) {
            oDetalleLlenar.sImagen = txtParte4.getText().toString();
            oDetalleLlenar.bitmap =bitmap;
        }
        return oDetalleLlenar;
    }

    @Override
    public void onClick(View v) {
        if (v == imaImagen) {
            if (getActivity() != null && cbxTipoArchivo.getSelectedItemPosition() == 4 || cbxTipoArchivo.getSelectedItemPosition() == 5)
                oSesion.getModelo().mSeleccionarArchivo(oSesion.getoActivity(), "image/*", oObjeto.iPCD);
            else
                oSesion.getoActivity().mMensajeExcepxion(getContext().getResources().getString(R.string.proximamente));
        }
    }
    /**
     * Puts a returned path into the path field without loading any image.
     */
    public void setRuta(String sRuta) {
        txtParte4.setText(sRuta);
    }

    public void setRutaImagen(String sRuta) {
        // A null or empty path changes nothing but the logs. A remote path is fetched through the
        // model; a local one is read scaled to Modelo.ANCHO_IMAGEN by Modelo.ALTO_IMAGEN, saved as
        // a PNG under the cache folder imagenes and handed to HiloGuardarImagen.
        oSesion.getoActivity().mCrearLog(getClass().getSimpleName(), "setRutaImagen", "Entro");
        oSesion.getoActivity().mLog("setRutaImagen:" + sRuta);
        if (sRuta != null && !sRuta.isEmpty()) {
            txtParte4.setText(sRuta);
            try {
                // A plain substring test: any path containing http anywhere takes the remote
                // branch.
                if (sRuta.contains("http")) {
                    oSesion.getoActivity().mLog("Buscar imagen: " + sRuta);
                    bitmap = oSesion.getModelo().mImagenURL(sRuta, true);
                } else {
                    // Without a context the local branch is skipped, so bitmap keeps whatever it
                    // held before and that is what the preview then shows.
                    if (getContext() != null) {
                        oSesion.getoActivity().mLog("Leer imagen: " + sRuta);
                        bitmap = oSesion.getModelo().mLeerImagen(getContext(), sRuta, Modelo.ANCHO_IMAGEN, Modelo.ALTO_IMAGEN);
                        // File name is the profile name, then the mFechaHora stamp, then .png,
                        // e.g. name p with a stamp ending 0305160709 gives p, the year,
                        // 0305160709.png; two saves within the same second get the same name.
                        String sURLGuardar = oPerfil.sNombre + mFechaHora() + ".png";
                        File file = oSesion.getModelo().mGuardarBitmapCache(bitmap,"imagenes",sURLGuardar);
                        oSesion.getoActivity().mLog("HiloGuardarImagen: " +file.toString());
                        new HiloGuardarImagen(file).execute();
                        txtParte4.setText(sRuta);
                    }
                }
                // Reached from both branches; a failure while loading, saving or starting the save
                // thread jumps to the catch, leaving the preview as it was.
                imaObjeto.setImageBitmap(bitmap);
            } catch (Exception ex) {
                oSesion.getoActivity().mMensajeExcepxion("Error: " + ex.getMessage());
            }
        }
        // Logged whether or not a path was given and whether loading failed.
        oSesion.getoActivity().mLog("Salio");
    }

    //////////////////////////////////////Validar//////////////////////////////////
    public boolean mValidar() {
        boolean bValido;
        // The type shown, which mMostrar writes into iTDD whenever the spinner changes.
        switch (oObjeto.iTDD) {
            // Contact type: the phone in txtParte3 may be empty or exactly 10 characters long,
            // counted as characters, not digits; e.g. 55123 (5 characters) fails, while an empty
            // phone falls back to requiring the name. The mail check below runs even after a phone
            // failure.
            case 1:
                if (txtParte3.getText().toString().length() != 0 && txtParte3.getText().toString().length() != 10) {
                    txtParte3.setError("El número debe ser de 10 dígitos sin espacios");
                    bValido = false;
                } else {
                    bValido = mValidaCampo(txtParte1);
                }
                // The mail in txtParte4 is rejected only when it is non-empty and has neither an @
                // nor a dot: abc fails, while a.b and a@b pass. Its message is shown on txtParte3.
                if (txtParte4.getText().toString().length() > 0 && !txtParte4.getText().toString().contains("@") && !txtParte4.getText().toString().contains(".")) {
                    txtParte3.setError("El correo es incorrecto");
                    return false;
                }
                return bValido;
            case 2:
                return mValidaCampo(txtParte1);
            case 3:
                return mValidaCampo(txtParte1);
            case 4:
                return mValidaCampo(txtParte4);
            case 5:
                return mValidaCampo(txtParte4);
            case 6:
                return mValidaCampo(txtParte1);
            case 7:
                return mValidaCampo(txtParte4);
            case 8:
                return mValidaCampo(txtParte4);
            case 9:
                return mValidaCampo(txtParte4);
            case 10:
                return mValidaCampo(txtParte1);
            // Same checks as type 1, with a different phone message.
            case 11:
                if (txtParte3.getText().toString().length() != 0 && txtParte3.getText().toString().length() != 10) {
                    txtParte3.setError("El número debe ser de 10 dígitos");
                    bValido = false;
                } else {
                    bValido = mValidaCampo(txtParte1);
                }
                if (txtParte4.getText().toString().length() > 0 && !txtParte4.getText().toString().contains("@") && !txtParte4.getText().toString().contains(".")) {
                    txtParte3.setError("El correo es incorrecto");
                    return false;
                }
                return bValido;
            case 12:
                return mValidaCampo(txtParte3);
            case 13:
                // The && stops at the first empty field, so when txtParte1 is empty txtParte2 is
                // not checked and gets no error mark.
                return mValidaCampo(txtParte1) && mValidaCampo(txtParte2);
            case 14:
                return mValidaCampo(txtParte4);
            case 32:
                return mValidaCampo(txtParte1);
            // Title or description: either one is enough, and both are marked only when both are
            // empty. Positions 15 to 31 apart from those with a case, and any above 33, pass
            // through default without checks.
            case 0:
            case 33:
                if (txtParte1.getText().toString().isEmpty() && txtParte2.getText().toString().isEmpty()) {
                    txtParte1.setError(getContext().getResources().getString(R.string.campo_obligatorio));
                    txtParte2.setError(getContext().getResources().getString(R.string.campo_obligatorio));
                    return false;
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * A field holding only spaces counts as filled; a filled field has any earlier error cleared
     * so a corrected field stops showing it.
     */
    private boolean mValidaCampo(EditText editText) {
        if (editText.getText().toString().isEmpty()) {
            editText.setError(getContext().getResources().getString(R.string.campo_obligatorio));
            return false;
        } else {
            editText.setError(null);
            return true;
        }
    }

    /**
     * Hides the five inner text fields and both images; the TextInputLayout wrappers follow later
     * when mMostrar copies these visibilities.
     */
    private void mOcultarTodo() {
        txtParte1.setVisibility(View.GONE);
        txtParte2.setVisibility(View.GONE);
        txtParte3.setVisibility(View.GONE);
        txtParte4.setVisibility(View.GONE);
        txtParte5.setVisibility(View.GONE);
        imaImagen.setVisibility(View.GONE);
        imaObjeto.setVisibility(View.GONE);
    }

    // Identifica el campo que se va a trabajar con el tipo de dato
    private void mMostrar(int iTDD) {
        // Order matters: everything is hidden and reset first, so fields, input types and the day
        // adapter set for an earlier type never carry over to the new one. A position with no
        // case, such as 26, ends with every field hidden.
        mOcultarTodo();
        //Establece en los 5 componentes la configuracion irigual que depende de tipoDeDato
        mConfiguracionEstandar(iTDD);
        switch (iTDD) {
            case 0:
            case 33:
                txtParte1.setVisibility(View.VISIBLE);
                txtParte2.setVisibility(View.VISIBLE);
                txtParte1.setHint(R.string.titulo);
                txtParte2.setHint(R.string.descripcion);
                break;
            case 1:
            case 11:
                txtParte1.setVisibility(View.VISIBLE);
                txtParte3.setVisibility(View.VISIBLE);
                txtParte4.setVisibility(View.VISIBLE);
                txtParte1.setHint(R.string.nombre);
                txtParte3.setHint(R.string.telefono);
                txtParte4.setHint(R.string.correo);
                txtParte3.setInputType(InputType.TYPE_CLASS_PHONE);
                txtParte4.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
                break;
            case 2:
            case 3:
            case 6:
                txtParte1.setVisibility(View.VISIBLE);
                txtParte2.setVisibility(View.VISIBLE);
                txtParte1.setHint(R.string.nombre);
                txtParte2.setHint(R.string.descripcion);
                break;
            case 4:
                txtParte1.setVisibility(View.VISIBLE);
                txtParte2.setVisibility(View.VISIBLE);
                txtParte4.setVisibility(View.VISIBLE);
                imaObjeto.setVisibility(View.VISIBLE);
                txtParte1.setHint(R.string.titulo);
                txtParte2.setHint(R.string.descripcion);
                txtParte4.setHint(R.string.ruta_imagen);
                break;
            case 5:
                txtParte4.setVisibility(View.VISIBLE);
                imaObjeto.setVisibility(View.VISIBLE);
                txtParte4.setHint(R.string.ruta_imagen);
                break;
            case 7:
                txtParte4.setVisibility(View.VISIBLE);
                imaObjeto.setVisibility(View.VISIBLE);
                txtParte4.setHint(R.string.ruta_audio);
                break;
            case 8:
                txtParte1.setVisibility(View.VISIBLE);
                txtParte2.setVisibility(View.VISIBLE);
                txtParte4.setVisibility(View.VISIBLE);
                imaObjeto.setVisibility(View.VISIBLE);
                txtParte1.setHint(R.string.titulo);
                txtParte2.setHint(R.string.descripcion);
                txtParte4.setHint(R.string.ruta_video);
                break;
            case 9:
                txtParte4.setVisibility(View.VISIBLE);
                imaObjeto.setVisibility(View.VISIBLE);
                txtParte4.setHint(R.string.ruta_archivo);
                break;
            case 10:
                txtParte1.setVisibility(View.VISIBLE);
                txtParte2.setVisibility(View.VISIBLE);
                txtParte5.setVisibility(View.VISIBLE);
                txtParte1.setHint(R.string.costo);
                txtParte2.setHint(R.string.comentarios);
                txtParte5.setHint(R.string.mostrar);
                txtParte1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                txtParte5.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 12:
                txtParte1.setVisibility(View.VISIBLE);
                txtParte2.setVisibility(View.VISIBLE);
                txtParte4.setVisibility(View.VISIBLE);
                txtParte1.setHint(R.string.nombre);
                txtParte2.setHint(R.string.direccion);
                txtParte4.setHint(R.string.ubicacion);
                break;
            case 13:
                txtParte1.setVisibility(View.VISIBLE);
                txtParte2.setVisibility(View.VISIBLE);
                txtParte3.setVisibility(View.VISIBLE);
                txtParte4.setVisibility(View.VISIBLE);
                txtParte5.setVisibility(View.VISIBLE);
                txtParte1.setHint(R.string.dia);
                txtParte2.setHint(R.string.hora_inicial);
                txtParte3.setHint(R.string.hora_final);
                txtParte4.setHint(R.string.hora_inicial);
                txtParte5.setHint(R.string.hora_final);
                txtParte2.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_TIME);
                txtParte3.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_TIME);
                txtParte4.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_TIME);
                txtParte5.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_TIME);
                // Vertor de datos
                ArrayAdapter<String> adapterDia = new ArrayAdapter<>(oSesion.getoActivity(),
                        android.R.layout.simple_dropdown_item_1line, getContext().getResources().getStringArray(R.array.a_dias));
                // Day names from a_dias become suggestions for txtParte1; mConfiguracionEstandar
                // removes this adapter the next time the type changes.
                txtParte1.setAdapter(adapterDia);
                break;
            case 14:
                txtParte1.setVisibility(View.VISIBLE);
                txtParte2.setVisibility(View.VISIBLE);
                txtParte4.setVisibility(View.VISIBLE);
                txtParte1.setHint(R.string.nombre);
                txtParte2.setHint(R.string.descripcion);
                txtParte4.setHint(R.string.link);
                break;
            case 15:
                txtParte1.setVisibility(View.VISIBLE);
                txtParte2.setVisibility(View.VISIBLE);
                txtParte3.setVisibility(View.VISIBLE);
                txtParte1.setHint(R.string.categoria);
                txtParte2.setHint(R.string.nombre);
                txtParte3.setHint(R.string.precio);
                txtParte3.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case 16:
                txtParte1.setVisibility(View.VISIBLE);
                txtParte2.setVisibility(View.VISIBLE);
                txtParte3.setVisibility(View.VISIBLE);
                txtParte4.setVisibility(View.VISIBLE);
                txtParte1.setHint(R.string.nombre);
                txtParte2.setHint(R.string.descripcion);
                txtParte3.setHint(R.string.parametro);
                txtParte4.setHint(R.string.link);
                break;
            case 17:
                txtParte1.setVisibility(View.VISIBLE);
                txtParte2.setVisibility(View.VISIBLE);
                txtParte3.setVisibility(View.VISIBLE);
                txtParte4.setVisibility(View.VISIBLE);
                txtParte5.setVisibility(View.VISIBLE);
                txtParte1.setHint(R.string.cantidad_disponible);
                txtParte2.setHint(R.string.unidad_medida);
                txtParte3.setHint(R.string.caracteristicas);
                txtParte4.setHint(R.string.caracteristicas);
                txtParte5.setHint(R.string.mostrar);
                txtParte1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL); // Configura el InputType
                txtParte4.setInputType(InputType.TYPE_CLASS_TEXT);
                txtParte5.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 18:
                txtParte1.setVisibility(View.VISIBLE);
                txtParte2.setVisibility(View.VISIBLE);
                txtParte3.setVisibility(View.VISIBLE);
                txtParte4.setVisibility(View.VISIBLE);
                txtParte5.setVisibility(View.VISIBLE);
                txtParte1.setHint(R.string.descripcion);
                txtParte2.setHint(R.string.cantidad);
                txtParte3.setHint(R.string.cantidad);
                txtParte4.setHint(R.string.tipo_promocion);
                txtParte5.setHint(R.string.mostrar);
                txtParte2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                txtParte3.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                txtParte4.setInputType(InputType.TYPE_CLASS_NUMBER);
                txtParte5.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 19:
                txtParte1.setVisibility(View.VISIBLE);
                txtParte2.setVisibility(View.VISIBLE);
                txtParte3.setVisibility(View.VISIBLE);
                txtParte4.setVisibility(View.VISIBLE);
                txtParte5.setVisibility(View.VISIBLE);
                txtParte1.setHint(R.string.pregunta);
                txtParte2.setHint(R.string.respuestas);
                txtParte3.setHint(R.string.limites);
                txtParte4.setHint(R.string.obligatorio);
                txtParte5.setHint(R.string.tipo_componente);
                txtParte4.setInputType(InputType.TYPE_CLASS_NUMBER); // Configura el InputType
                txtParte5.setInputType(InputType.TYPE_CLASS_NUMBER); // Configura el InputType
                break;
            case 20:
                txtParte1.setVisibility(View.VISIBLE);
                txtParte1.setHint(R.string.titulo);
                break;
            case 21:
                txtParte1.setVisibility(View.VISIBLE);
                txtParte2.setVisibility(View.VISIBLE);
                txtParte4.setVisibility(View.VISIBLE);
                txtParte5.setVisibility(View.VISIBLE);
                txtParte1.setHint(R.string.nombre);
                txtParte2.setHint(R.string.descripcion);
                txtParte4.setHint(R.string.ruta_imagen);
                txtParte5.setHint(R.string.editable);
                txtParte5.setInputType(InputType.TYPE_CLASS_NUMBER); // Configura el InputType
                break;
            case 22:
            case 32:
                txtParte1.setVisibility(View.VISIBLE);
                txtParte2.setVisibility(View.VISIBLE);
                txtParte3.setVisibility(View.VISIBLE);
                txtParte4.setVisibility(View.VISIBLE);
                txtParte5.setVisibility(View.VISIBLE);
                txtParte1.setHint(R.string.relacional);
                txtParte2.setHint(R.string.relacional);
                txtParte3.setHint(R.string.relacional);
                txtParte4.setHint(R.string.relacional);
                txtParte5.setHint(R.string.relacional);
                txtParte4.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case 23:
                txtParte1.setVisibility(View.VISIBLE);
                txtParte2.setVisibility(View.VISIBLE);
                txtParte3.setVisibility(View.VISIBLE);
                txtParte4.setVisibility(View.VISIBLE);
                txtParte5.setVisibility(View.VISIBLE);
                txtParte1.setHint(R.string.titulo);
                txtParte2.setHint(R.string.respuestas);
                txtParte3.setHint(R.string.comentarios);
                txtParte4.setHint(R.string.ruta_imagen);
                txtParte5.setHint(R.string.nombre);
                break;
            case 24:
                txtParte1.setVisibility(View.VISIBLE);
                txtParte4.setVisibility(View.VISIBLE);
                txtParte1.setHint(R.string.nombre);
                txtParte4.setHint(R.string.link);
                break;
            case 25:
                txtParte1.setVisibility(View.VISIBLE);
                txtParte2.setVisibility(View.VISIBLE);
                txtParte3.setVisibility(View.VISIBLE);
                txtParte4.setVisibility(View.VISIBLE);
                txtParte5.setVisibility(View.VISIBLE);
                txtParte1.setHint(R.string.ruta_imagen);
                txtParte2.setHint(R.string.ruta_imagen);
                txtParte3.setHint(R.string.ruta_imagen);
                txtParte4.setHint(R.string.ruta_imagen);
                txtParte5.setHint(R.string.ruta_imagen);
                txtParte1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                txtParte2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                txtParte3.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                txtParte4.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                txtParte5.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                break;
        }
        // Stored after the layout so mValidar checks the type now on screen.
        oObjeto.iTDD = iTDD;
        // The wrappers follow their inner fields; without this a hidden field would leave its
        // empty TextInputLayout visible.
        tilPartes[0].setVisibility(txtParte1.getVisibility());
        tilPartes[1].setVisibility(txtParte2.getVisibility());
        tilPartes[2].setVisibility(txtParte3.getVisibility());
        tilPartes[3].setVisibility(txtParte4.getVisibility());
        tilPartes[4].setVisibility(txtParte5.getVisibility());
    }

    //Establece los 5 componentes la configuracion irigual que depende de iTDD
    private void mConfiguracionEstandar(int iTDD) {
        // Every field always ends up with a null adapter: with no activity four nulls are added
        // and the loop adds a fifth, otherwise the loop adds all five. Setting null drops any
        // suggestion list an earlier type attached.
        List<ArrayAdapter> oAdapters = new ArrayList<>();
        if (oSesion.getoActivity() == null) {
            oAdapters.add(null);
            oAdapters.add(null);
            oAdapters.add(null);
            oAdapters.add(null);
        }
        // Sin adaptador para los campos que no tengan uno
        while (oAdapters.size() < 5) {
            oAdapters.add(null);
        }
        txtParte1.setAdapter(oAdapters.get(0));
        txtParte2.setAdapter(oAdapters.get(1));
        txtParte3.setAdapter(oAdapters.get(2));
        txtParte4.setAdapter(oAdapters.get(3));
        txtParte5.setAdapter(oAdapters.get(4));
        // Input types go back to plain text, and to a URI keyboard for the path field txtParte4,
        // before mMostrar applies the type's own settings.
        txtParte1.setInputType(InputType.TYPE_CLASS_TEXT);
        txtParte2.setInputType(InputType.TYPE_CLASS_TEXT);
        txtParte3.setInputType(InputType.TYPE_CLASS_TEXT);
        txtParte4.setInputType(InputType.TYPE_TEXT_VARIATION_URI | InputType.TYPE_CLASS_TEXT);
        txtParte5.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    /**
     * The spinner position i is used directly as the content type number.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        //Muestras la info
        mMostrar(i);
    }

    /**
     * Nothing to do: the last layout stays on screen.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * Month, day, hour (HOUR_OF_DAY, 0 to 23), minute and second are padded to two digits; month 3,
     * day 5, hour 16, minute 7, second 9 gives the year followed by "0305160709".
     */
    public String mFechaHora() {
        Calendar calendario = Calendar.getInstance();
        String sYear = String.valueOf(calendario.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, hence the +1; single digits get their leading zero by
        // hand.
        String sMes = String.valueOf(calendario.get(Calendar.MONTH) + 1);
        if (sMes.length() == 1) sMes = "0" + sMes;
        String sDia = String.valueOf(calendario.get(Calendar.DAY_OF_MONTH));
        if (sDia.length() == 1) sDia = "0" + sDia;
        // Locale.US keeps the digits ASCII whatever the device locale, so the stamp reads the same
        // on every device.
        return sYear + sMes + sDia + String.format(Locale.US, "%02d%02d%02d", calendario.get(Calendar.HOUR_OF_DAY),
                calendario.get(Calendar.MINUTE), calendario.get(Calendar.SECOND));
    }
}
