package top.selvizo.ui.dialogo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import top.selvizo.activity.R;
import top.selvizo.ui.interfaces.IDialogListener;
import top.selvizo.ui.objeto.ObjAudio;
import top.selvizo.ui.objeto.ObjSesion;
import top.selvizo.ui.objeto.UsuarioActivo;

/**
 * Base de los diálogos del juego: encabezado con título y cerrar, pie con botones propios
 * (lblNegativo, lblNeutro, lblPositivo) en lugar de los del AlertDialog
 */
public class FJuegoDialogo extends DialogFragment implements View.OnClickListener {

    protected AlertDialog.Builder builder;
    protected View v;
    protected TextView lblTitulo, lblPositivo, lblNeutro, lblNegativo;
    protected ImageView imaCerrar;
    protected UsuarioActivo oUsuarioActivo;
    protected final ObjSesion oSesion = ObjSesion.getInstance();
    protected IDialogListener mListenerBoton;
    protected ObjAudio oAudio;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            mListenerBoton = (IDialogListener) context;
        } catch (ClassCastException oError) {
            throw new ClassCastException(context + " debe implementar IDialogListener");
        }
        oUsuarioActivo = UsuarioActivo.getInstance(context);
        oAudio = ObjAudio.getInstance(context, oUsuarioActivo.oCuenta.iAudio, oUsuarioActivo.oCuenta.iSonido);
        builder = new AlertDialog.Builder(context);
    }

    /**
     * Infla el layout (que incluye f_dialogo_encabezado y f_dialogo_pie). El neutro y el negativo
     * quedan ocultos hasta que la subclase los muestre.
     */
    void addComponentes(int iResLayout) {
        v = requireActivity().getLayoutInflater().inflate(iResLayout, null);
        lblTitulo = v.findViewById(R.id.lblTitulo);
        lblPositivo = v.findViewById(R.id.lblPositivo);
        lblNeutro = v.findViewById(R.id.lblNeutro);
        lblNegativo = v.findViewById(R.id.lblNegativo);
        imaCerrar = v.findViewById(R.id.imaCerrar);
        lblNeutro.setVisibility(View.GONE);
        lblNegativo.setVisibility(View.GONE);
        lblTitulo.setTextSize(oUsuarioActivo.getiLetraT());
        lblPositivo.setTextSize(oUsuarioActivo.getiLetraD());
        lblNeutro.setTextSize(oUsuarioActivo.getiLetraD());
        lblNegativo.setTextSize(oUsuarioActivo.getiLetraD());
    }

    /**
     * Muestra un mensaje corto sobre el diálogo
     */
    public void mMensaje(String sMensaje) {
        Toast.makeText(requireContext(), sMensaje, Toast.LENGTH_SHORT).show();
    }

    /**
     * Todo clic suena; las subclases llaman a super antes de su acción.
     */
    @Override
    public void onClick(View v) {
        oAudio.mReproduceClic();
    }
}
