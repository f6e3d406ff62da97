/*
 * Edits the profile's appearance: its name, three colors previewed on sample views, three spinners
 * and up to five publication names. The logged-in user and the profile come from stored
 * preferences in onCreate, and onCreateView binds the views and loads the content. The color
 * labels open FDColor dialogs, and the chosen colors come back through the setsColor setters,
 * which keep the value and repaint the preview. mAsignarObjeto writes the name, colors and active
 * flag into the profile and gives the non-blank publications to the session. The setters and
 * mAsignarObjeto need onCreateView to have run first, since they use the bound views.
 */
package top.selvizo.ui._06_editor;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjPerfil;
import top.selvizo.data.modelo.sql.ObjPublicacion;
import top.selvizo.data.modelo.sql.ObjUsuario;
import top.selvizo.data.source.basedatos.MPublicacion;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.ui.dialogo.FDColor;
import top.selvizo.ui.objeto.ObjSesion;

public class FEdicionPerfilConfiguracion extends Fragment implements View.OnClickListener {
    private static final String TAG = FEdicionPerfilConfiguracion.class.getSimpleName();

    private ScrollView llContenido;

    private ObjSesion oSesion;

    private EditText txtNombre;
    private TextView lblColorPrimario;
    private TextView lblColorAcento;
    private TextView lblColorIcono;
    private Spinner cbxDiseno;

    private Spinner cbxColumna;
    private Spinner cbxPublicidad;

    /**
     * Five publication slots, where slot i holds the publication whose id is i + 1.
     */
    private EditText[] txtPublicacion;

    private TextView lblTitulo;
    private ImageView imaBoton;
    private TextView lblBotonCentro;

    /**
     * Resources are cached in onCreate, so the labels, dialogs and validation use them without
     * going through getActivity().
     */
    private Resources recurso;

    /**
     * Color strings in a format Color.parseColor accepts. They stay null until an existing profile
     * is loaded or a color is picked.
     */
    private String sColorPrimario;
    private String sColorSecundario;
    private String sColorIcono;


    private ObjPerfil oObjeto;
    private ObjUsuario oUsuario;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        oSesion = ObjSesion.getInstance();

        oUsuario = SPreferencesApp.getInstance(getContext()).getObjUsuario();
        oObjeto = SPreferencesApp.getInstance(getContext()).getObjPerfil();

        recurso = this.getResources();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        llContenido = (ScrollView) inflater.inflate(R.layout.f_edicion_perfil_configuracion, container, false);
        try {
            addComponentes();
            mCargarContenido();
        } catch (Exception e) {
            oSesion.getoActivity().mMensajeExcepxion(e.getMessage());
        }

        return llContenido;
    }


    private void addComponentes() {
        txtNombre = llContenido.findViewById(R.id.txtNombre);
        lblColorPrimario = llContenido.findViewById(R.id.lblColorPrimario);
        lblColorAcento = llContenido.findViewById(R.id.lblColorAcento);
        lblColorIcono = llContenido.findViewById(R.id.lblColorIcono);
        cbxDiseno = llContenido.findViewById(R.id.cbxDiseno);

        cbxColumna = llContenido.findViewById(R.id.cbxColumnas);
        cbxPublicidad = llContenido.findViewById(R.id.cbxPublicidad);

        txtPublicacion = new EditText[5];
        txtPublicacion[0] = llContenido.findViewById(R.id.txtPublicacion1);
        txtPublicacion[1] = llContenido.findViewById(R.id.txtPublicacion2);
        txtPublicacion[2] = llContenido.findViewById(R.id.txtPublicacion3);
        txtPublicacion[3] = llContenido.findViewById(R.id.txtPublicacion4);
        txtPublicacion[4] = llContenido.findViewById(R.id.txtPublicacion5);

        lblTitulo = llContenido.findViewById(R.id.lblTitulo);
        imaBoton = llContenido.findViewById(R.id.imaBoton);
        lblBotonCentro = llContenido.findViewById(R.id.lblBotonCentro);

        // The spinners are filled only while attached to an activity. Otherwise they stay empty.
        if (getActivity() != null) {
            mCargarCombo(cbxDiseno, getActivity().getResources().getStringArray(R.array.diseno));
            mCargarCombo(cbxColumna, getActivity().getResources().getStringArray(R.array.columnas));
            mCargarCombo(cbxPublicidad, getActivity().getResources().getStringArray(R.array.publicidad));
        }

        lblColorPrimario.setOnClickListener(this);
        lblColorAcento.setOnClickListener(this);
        lblColorIcono.setOnClickListener(this);

        // La publicidad solo se muestra a los tipos de usuario 1 y 5
        cbxPublicidad.setVisibility((oUsuario.iTUs == 1 || oUsuario.iTUs == 5) ? View.VISIBLE : View.GONE);


    }

    /**
     * Shows the array in the standard platform spinner layouts and preselects the first entry.
     */
    private void mCargarCombo(Spinner cbxCombo, String[] sDatos) {
        ArrayAdapter<String> ArrLenguajesAdapter
                = new ArrayAdapter<>(cbxCombo.getContext(), android.R.layout.simple_spinner_item, sDatos);
        ArrLenguajesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cbxCombo.setAdapter(ArrLenguajesAdapter);
        cbxCombo.setSelection(0);
    }

    public void mCargarContenido() {
        // Only an existing profile (iId above 0) loads the name and colors. A new one leaves the
        // colors null until the user picks them.
        if (oObjeto.iId > 0) {
            mSeleccionarCombo();

            txtNombre.setText(oObjeto.sNombre);

            sColorPrimario = oObjeto.sCPrimario;
            sColorSecundario = oObjeto.sCSecundario;
            sColorIcono = oObjeto.sCIcono;

            // Color.parseColor throws IllegalArgumentException on an unrecognized string, and
            // onCreateView catches it and shows it as a message.
            lblColorAcento.setTextColor(Color.parseColor(sColorSecundario));

            TextViewCompat.setCompoundDrawableTintList(lblColorAcento, ColorStateList.valueOf(Color.parseColor(sColorSecundario)));

            imaBoton.setColorFilter(Color.parseColor(sColorSecundario));
            lblTitulo.setBackgroundColor(Color.parseColor(sColorPrimario));
            lblBotonCentro.setBackgroundColor(Color.parseColor(sColorIcono));
        }

        // Publications load even for a new profile. Each slot scans the whole list, so a
        // publication with iId 3 fills txtPublicacion[2], and ids outside 1..5 are never shown.
        ArrayList<ObjPublicacion> oPublicacion = MPublicacion.getInstance(getContext()).mConsultarPorPerfil(oObjeto.iId);
        for (int i = 0; i < txtPublicacion.length; i++) {
            for (ObjPublicacion p : oPublicacion) {
                if (p.iId == (i + 1))
                    txtPublicacion[i].setText(p.sNombre);
            }
        }


    }

    public void mAsignarObjeto() {
        // An empty name is replaced by "d1", so the name written here is never empty.
        oObjeto.sNombre = txtNombre.getText().toString().isEmpty() ? "d1" : txtNombre.getText().toString();
        oObjeto.sCPrimario = sColorPrimario;
        oObjeto.sCSecundario = sColorSecundario;
        oObjeto.sCIcono = sColorIcono;
        // The profile is always marked active when its values are assigned.
        oObjeto.iActivo = 1;

        ArrayList<ObjPublicacion> oPublicacion = new ArrayList<>();

        for (int i = 0; i < txtPublicacion.length; i++) {
            // Blank or whitespace-only slots are skipped. A filled slot looks up the existing
            // record for this profile and its slot number (i + 1), then gets the profile id and
            // the untrimmed text.
            if (!txtPublicacion[i].getText().toString().trim().isEmpty()) {
                ObjPublicacion o = MPublicacion.getInstance(getContext()).mConsultarPorPerfil(oObjeto.iId, (i + 1));

                o.iPer = oObjeto.iId;
                o.sNombre = txtPublicacion[i].getText().toString();
                oPublicacion.add(o);
            }

        }

        // The collected list replaces the session's profile publication list. It is empty if every
        // slot was blank.
        oSesion.setLstPerfilPublicaciones(oPublicacion);
    }

    @Override
    public void onClick(View view) {
        // Each color label opens FDColor with its own title and color-name array, and the dialog
        // tag is the same string as the title.
        if (view == lblColorPrimario) {
            FDColor f = new FDColor();
            f.setsTitulo(recurso.getString(R.string.color_primario));
            f.setiResColores(R.array.a_color_primario_nombre);
            if (this.getActivity() != null) {
                f.show(getActivity().getSupportFragmentManager(), recurso.getString(R.string.color_primario));
            }
        } else if (view == lblColorAcento) {
            FDColor f = new FDColor();
            f.setsTitulo(recurso.getString(R.string.color_acento));
            f.setiResColores(R.array.a_color_acento_nombre);
            if (this.getActivity() != null) {
                f.show(getActivity().getSupportFragmentManager(), recurso.getString(R.string.color_acento));
            }
        } else if (view == lblColorIcono) {
            FDColor f = new FDColor();
            f.setsTitulo(recurso.getString(R.string.color_icono));
            f.setiResColores(R.array.a_color_icono_nombre);
            if (this.getActivity() != null) {
                f.show(getActivity().getSupportFragmentManager(), recurso.getString(R.string.color_icono));
            }
        }

    }

    /**
     * Stores the primary color and repaints the title background. A string Color.parseColor cannot
     * read throws to the caller after the field is already set.
     */
    public void setsColorPrimario(String sColorPrimario) {
        this.sColorPrimario = sColorPrimario;
        lblTitulo.setBackgroundColor(Color.parseColor(sColorPrimario));
    }

    /**
     * Updates the accent text color and the button image filter.
     */
    public void setsColorSecundario(String sColorSecundario) {
        this.sColorSecundario = sColorSecundario;
        lblColorAcento.setTextColor(Color.parseColor(sColorSecundario));
        imaBoton.setColorFilter(Color.parseColor(sColorSecundario));
    }

    public void setsColorIcono(String sColorIcono) {
        this.sColorIcono = sColorIcono;
        lblBotonCentro.setBackgroundColor(Color.parseColor(sColorIcono));
    }

    private void mSeleccionarCombo() {
    }

    public boolean mValidar() {
        return mValidaCampo(txtNombre);
    }

    /**
     * Like the check in the main form, only an empty name fails. It gets the required-field error,
     * and a filled name has its error cleared.
     */
    private boolean mValidaCampo(EditText campo) {
        boolean bEstado;
        EditText txtCadena = campo;
        if (txtCadena.getText().toString().isEmpty()) {
            txtCadena.setError(recurso.getString(R.string.campo_obligatorio));
            bEstado = false;
        } else {
            txtCadena.setError(null);
            bEstado = true;
        }
        return bEstado;
    }


}
