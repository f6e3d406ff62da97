package top.selvizo.data.modelo.sql;

/**
 * Renglón de la tabla usuario_grupo: el usuario iUsu en el grupo iGru (contenido de tipo 8) del perfil iPer.
 * iTIG tipo de integrante (1, 2 administra; 4 miembro), iTEI estado (0 pendiente, 1 aceptado, 2 expulsado,
 * 4 rechazado).
 */
public class ObjUsuarioGrupo {
    public int iUsu, iPer, iGru, iTIG, iTEI;
    public String sUsuario = "", sGrupo = "", sTipoIntegrante = "";
}
